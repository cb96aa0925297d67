/*
 * Replaces the top value x with e raised to x using Math.exp; for example 0 becomes 1.
 */
package org.belrevo.stc.cmd;

import java.awt.event.ActionEvent;

public class Exponential extends Command
{
    public String getString()
    {
        return "exp";
    }

    public void actionPerformed( ActionEvent evt )
    {
        if ( check( 1 ))
            push( Math.exp( pop() ));
        updateDisplay();
    }
}
