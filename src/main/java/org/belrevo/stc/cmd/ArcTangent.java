/*
 * Replaces the top value with its arc tangent, a radian result between -pi/2 and pi/2, per
 * Math.atan.
 */
package org.belrevo.stc.cmd;

import java.awt.event.ActionEvent;

public class ArcTangent extends Command
{
    public String getString()
    {
        return "atan";
    }

    public void actionPerformed( ActionEvent evt )
    {
        if ( check( 1 ))
            push( Math.atan( pop() ));
        updateDisplay();
    }
}
