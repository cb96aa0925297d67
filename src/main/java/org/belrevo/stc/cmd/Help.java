/*
 * Command named "help" that opens the help window; it leaves the stack and the display unchanged.
 */
package org.belrevo.stc.cmd;

import java.awt.event.ActionEvent;

import org.belrevo.stc.HelpFrame;

/**
 * Show the help window.
 */
public class Help extends Command {

    @Override
    public String getString() {
        return "help";
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        HelpFrame.get().show();
    }

}
