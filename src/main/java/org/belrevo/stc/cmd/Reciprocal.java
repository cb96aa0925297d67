/*
 * Command "rcp" replaces the top of the stack with 1/x, so 4 gives 0.25; for zero, Java's double
 * division gives Infinity.
 */
package org.belrevo.stc.cmd;

import java.awt.event.ActionEvent;

/**
 * 1/x
 */
public class Reciprocal extends Command {

    @Override
    public String getString() {
        return "rcp";
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        if (check(1)) {
            push(1.0 / pop());
        }
        updateDisplay();
    }
}
