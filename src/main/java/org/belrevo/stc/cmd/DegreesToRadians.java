/*
 * Converts the top value from degrees to radians by multiplying by pi/180; for example 180 becomes
 * pi.
 */
package org.belrevo.stc.cmd;

import java.awt.event.ActionEvent;

public class DegreesToRadians extends Command
{
    public String getString()
    {
        return "d2r";
    }

    public void actionPerformed( ActionEvent evt )
    {
        if ( check( 1 ))
            push( pop() * Math.PI / 180.0 );
        updateDisplay();
    }
}
