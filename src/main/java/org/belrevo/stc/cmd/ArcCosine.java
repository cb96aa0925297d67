/*
 * Replaces the top value with its arc cosine in radians; inputs outside -1 to 1 give NaN, per
 * Math.acos.
 */
package org.belrevo.stc.cmd;

import java.awt.event.ActionEvent;

public class ArcCosine extends Command
{
    public String getString()
    {
        return "acos";
    }

    public void actionPerformed( ActionEvent evt )
    {
        if ( check( 1 ))
            push( Math.acos( pop() ));
        updateDisplay();
    }
}
