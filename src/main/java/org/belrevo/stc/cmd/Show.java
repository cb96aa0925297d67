/*
 * Command "show" displays the main frame's custom commands, as text formatted by InfoView, in an
 * information dialog.
 */
package org.belrevo.stc.cmd;

import java.awt.event.ActionEvent;

import javax.swing.JOptionPane;

import org.belrevo.stc.InfoView;
import org.belrevo.stc.MainFrame;

/**
 * Show custom commands 
 */
public class Show extends Command {

    @Override
    public String getString() {
        return "show";
    }

    /**
     * The stack is not touched here, so the display is not refreshed; the dialog is shown over the
     * main frame and blocks until closed.
     */
    @Override
    public void actionPerformed(ActionEvent evt) {
        MainFrame parent = MainFrame.get();
        JOptionPane.showMessageDialog(parent,
                InfoView.get(parent.getCustomsAsString()),
                "Custom Commands", JOptionPane.INFORMATION_MESSAGE, null);
    }
}
