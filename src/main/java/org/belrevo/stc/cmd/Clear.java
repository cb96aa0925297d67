/*
 * Pops values until the stack is empty, then refreshes the display; an empty stack pops nothing.
 */
package org.belrevo.stc.cmd;

import java.awt.event.ActionEvent;

public class Clear extends Command
{
    public String getString()
    {
        return "clr";
    }

    public void actionPerformed( ActionEvent evt )
    {
        while ( getSize() > 0 )
            pop();
        updateDisplay();
    }
}
