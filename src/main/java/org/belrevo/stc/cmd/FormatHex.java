package org.belrevo.stc.cmd;

import java.awt.event.ActionEvent;

import org.belrevo.stc.MainFrame;

public class FormatHex extends Command
{
    public String getString()
    {
        return "fmth";
    }

    public void actionPerformed( ActionEvent evt )
    {
        // Format code 1. The codes run from 0 to 3, as in the other Format commands.
        MainFrame.get().setFormat( 1 ); // hexadecimal
    }
}
