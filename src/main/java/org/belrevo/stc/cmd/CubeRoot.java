/*
 * Replaces the top value with its real cube root: Math.pow works on the magnitude, then the sign
 * is restored, so -8 gives -2 rather than NaN.
 */
package org.belrevo.stc.cmd;

import java.awt.event.ActionEvent;

public class CubeRoot extends Command
{
    public String getString()
    {
        return "cbrt";
    }

    public void actionPerformed( ActionEvent evt )
    {
        if ( check( 1 ))
        {
            double a = pop();
            double b = Math.pow( Math.abs(a), 1.0 / 3 );
            if (a < 0) b = -b;
            push( b );
        }
        updateDisplay();
    }
}
