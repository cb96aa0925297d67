/*
 * Command "pi" pushes the constant π and refreshes the display; it pops nothing, so it needs no
 * stack check.
 */
package org.belrevo.stc.cmd;

import java.awt.event.ActionEvent;

/**
 * PI
 */
public class Pi extends Command {

    @Override
    public String getString() {
        return "pi";
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        push(Math.PI);
        updateDisplay();
    }
}
