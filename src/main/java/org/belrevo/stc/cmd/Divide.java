/*
 * Bound to '/', it calls the frame's push() first, then divides the second value by the top, which
 * is popped first, so 6, 3 gives 2; dividing by zero yields Infinity or NaN.
 */
package org.belrevo.stc.cmd;

import java.awt.event.ActionEvent;

import javax.swing.KeyStroke;

public class Divide extends Command
{
    public String getString()
    {
        return "div";
    }

    public KeyStroke getKeyStroke()
    {
        return KeyStroke.getKeyStroke( '/' );
    }

    public void actionPerformed( ActionEvent evt )
    {
        push();
        if ( check( 2 ))
        {
            double a = pop();
            push( pop() / a );
        }
        updateDisplay();
    }
}
