/*
 * Replaces the top stack value with its absolute value; on an empty stack check fails and only the
 * display refreshes.
 */
package org.belrevo.stc.cmd;

import java.awt.event.ActionEvent;

public class AbsoluteValue extends Command
{
    public String getString()
    {
        return "abs";
    }

    public void actionPerformed( ActionEvent evt )
    {
        if ( check( 1 ))
            push( Math.abs( pop() ));
        updateDisplay();
    }
}
