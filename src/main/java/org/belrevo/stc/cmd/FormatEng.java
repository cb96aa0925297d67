/*
 * Switches the main frame to the FMT_ENG number format through setFormat; no operands are checked
 * and the stack is untouched.
 */
package org.belrevo.stc.cmd;

import java.awt.event.ActionEvent;

import org.belrevo.stc.MainFrame;

public class FormatEng extends Command
{
    public String getString()
    {
        return "fmte";
    }

    public void actionPerformed( ActionEvent evt )
    {
        // This command does not call updateDisplay itself.
        MainFrame.get().setFormat( MainFrame.FMT_ENG );
    }
}
