/*
 * Removes the second value and keeps the top one: with 1, 2, 3 (3 on top) the stack becomes 1, 3.
 */
package org.belrevo.stc.cmd;

import java.awt.event.ActionEvent;

public class DropNext extends Command
{
    public String getString()
    {
        return "dn";
    }

    public void actionPerformed( ActionEvent evt )
    {
        if ( check( 2 ))
        {
            double a = pop();
            pop();
            push( a );
        }
        updateDisplay();
    }
}
