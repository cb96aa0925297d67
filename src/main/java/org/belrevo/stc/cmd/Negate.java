/*
 * Command "neg" replaces the top of the stack with its negative; 0.0 becomes -0.0, following
 * Java's floating-point negation.
 */
package org.belrevo.stc.cmd;

import java.awt.event.ActionEvent;

/**
 * Accepts a number and returns its negative
 */
public class Negate extends Command {

    @Override
    public String getString() {
        return "neg";
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        if (check(1)) {
            push(-pop());
        }

        updateDisplay();
    }

}
