/*
 * Pushes a copy of the top value by popping it once and pushing it twice; needs at least one
 * value.
 */
package org.belrevo.stc.cmd;

import java.awt.event.ActionEvent;

public class Duplicate extends Command
{
    public String getString()
    {
        return "dup";
    }

    public void actionPerformed( ActionEvent evt )
    {
        if ( check( 1 ))
        {
            double a = pop();
            push( a );
            push( a );
        }
        updateDisplay();
    }
}
