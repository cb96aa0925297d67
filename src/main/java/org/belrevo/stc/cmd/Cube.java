/*
 * Replaces the top value x with x*x*x after a single pop; for example -2 becomes -8.
 */
package org.belrevo.stc.cmd;

import java.awt.event.ActionEvent;

public class Cube extends Command
{
    public String getString()
    {
        return "cub";
    }

    public void actionPerformed( ActionEvent evt )
    {
        if ( check( 1 ))
        {
            double a = pop();
            push( a * a * a );
        }
        updateDisplay();
    }
}
