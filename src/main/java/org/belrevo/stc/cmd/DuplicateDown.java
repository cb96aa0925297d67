/*
 * Copies the top value beneath the second one: with 1, 2 (2 on top) the stack becomes 2, 1, 2.
 */
package org.belrevo.stc.cmd;

import java.awt.event.ActionEvent;

public class DuplicateDown extends Command
{
    public String getString()
    {
        return "dd";
    }

    public void actionPerformed( ActionEvent evt )
    {
        if ( check( 2 ))
        {
            double a = pop();
            double b = pop();
            push( a );
            push( b );
            push( a );
        }
        updateDisplay();
    }
}
