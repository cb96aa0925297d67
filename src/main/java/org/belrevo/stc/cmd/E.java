/*
 * Pushes Euler's number Math.E without checking the stack size, then refreshes the display.
 */
package org.belrevo.stc.cmd;

import java.awt.event.ActionEvent;

public class E extends Command
{
    public String getString()
    {
        return "e";
    }

    public void actionPerformed( ActionEvent evt )
    {
        push( Math.E );
        updateDisplay();
    }
}
