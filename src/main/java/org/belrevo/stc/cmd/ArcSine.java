/*
 * Replaces the top value with its arc sine in radians; inputs outside -1 to 1 give NaN, per
 * Math.asin.
 */
package org.belrevo.stc.cmd;

import java.awt.event.ActionEvent;

public class ArcSine extends Command
{
    public String getString()
    {
        return "asin";
    }

    public void actionPerformed( ActionEvent evt )
    {
        if ( check( 1 ))
            push( Math.asin( pop() ));
        updateDisplay();
    }
}
