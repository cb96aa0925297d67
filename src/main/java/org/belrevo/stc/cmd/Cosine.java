/*
 * Replaces the top value with its cosine, taking the argument in radians; d2r converts degrees
 * first.
 */
package org.belrevo.stc.cmd;

import java.awt.event.ActionEvent;

public class Cosine extends Command
{
    public String getString()
    {
        return "cos";
    }

    public void actionPerformed( ActionEvent evt )
    {
        if ( check( 1 ))
            push( Math.cos( pop() ));
        updateDisplay();
    }
}
