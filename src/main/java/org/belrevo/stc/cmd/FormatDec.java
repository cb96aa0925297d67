package org.belrevo.stc.cmd;

import java.awt.event.ActionEvent;

import org.belrevo.stc.MainFrame;

public class FormatDec extends Command
{
    public String getString()
    {
        return "fmtd";
    }

    public void actionPerformed( ActionEvent evt )
    {
        // Format code 0. The codes are 0 decimal, 1 hex, 2 engineering and 3 currency.
        MainFrame.get().setFormat( 0 ); // decimal
    }
}
