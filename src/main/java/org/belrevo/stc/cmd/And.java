/*
 * Rounds the top two values to longs and pushes their bitwise AND; for example 6.4 and 3 give 6 &
 * 3 = 2.
 */
package org.belrevo.stc.cmd;

import java.awt.event.ActionEvent;

public class And extends Command
{
    public String getString()
    {
        return "and";
    }

    public void actionPerformed( ActionEvent evt )
    {
        if ( check( 2 ))
            push( Math.round( pop() ) & Math.round( pop() ));
        updateDisplay();
    }
}
