/*
 * Compares the top two values without consuming them, then pushes 1.0 if they are equal and -1.0
 * otherwise; 4, 4 becomes 4, 4, 1.
 */
package org.belrevo.stc.cmd;

import java.awt.event.ActionEvent;

public class Equal extends Command
{
    public String getString()
    {
        return "eq";
    }

    public void actionPerformed( ActionEvent evt )
    {
        if ( check( 2 ))
        {
            double a = pop();
            double b = pop();
            push( b );
            push( a );
            push( a == b ? 1.0 : -1.0 );
        }
        updateDisplay();
    }
}
