/*
 * Pushes 1.0 if the top value exceeds the one below it, otherwise -1.0, keeping both operands; 2,
 * 5 (5 on top) gives 2, 5, 1.
 */
package org.belrevo.stc.cmd;

import java.awt.event.ActionEvent;

public class GreaterThan extends Command
{
    public String getString()
    {
        return "gt";
    }

    public void actionPerformed( ActionEvent evt )
    {
        if ( check( 2 ))
        {
            double a = pop();
            double b = pop();
            push( b );
            push( a );
            push( a > b ? 1.0 : -1.0 );
        }
        updateDisplay();
    }
}
