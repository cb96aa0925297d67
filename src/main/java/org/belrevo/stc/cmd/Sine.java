/*
 * Command "sin" replaces the top of the stack with its sine, taking the value in radians, so π/2
 * gives 1.
 */
package org.belrevo.stc.cmd;

import java.awt.event.ActionEvent;

/**
 * Accepts a number and returns its sine.
 */
public class Sine extends Command {

    @Override
    public String getString() {
        return "sin";
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        if (check(1)) {
            push(Math.sin(pop()));
        }

        updateDisplay();
    }
}
