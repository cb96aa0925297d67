/*
 * Bound to '+', it first calls the main frame's push(), then replaces the top two values with
 * their sum, so 2, 3 becomes 5.
 */
package org.belrevo.stc.cmd;

import java.awt.event.ActionEvent;

import javax.swing.KeyStroke;

public class Add extends Command
{
    public String getString()
    {
        return "add";
    }

    public KeyStroke getKeyStroke()
    {
        return KeyStroke.getKeyStroke( '+' );
    }

    public void actionPerformed( ActionEvent evt )
    {
        push();
        if ( check( 2 ))
            push( pop() + pop() );
        updateDisplay();
    }
}
