/*
 * Discards the top stack value; an empty stack fails instead, and the display is refreshed either
 * way.
 */
package org.belrevo.stc.cmd;

import java.awt.event.ActionEvent;

public class Drop extends Command
{
    public String getString()
    {
        return "drop";
    }

    public void actionPerformed( ActionEvent evt )
    {
        if ( check( 1 ))
            pop();
        updateDisplay();
    }
}
