/*
 * Command "tan" replaces the top of the stack with its tangent, taking the value in radians; π/4
 * gives about 1.
 */
package org.belrevo.stc.cmd;

import java.awt.event.ActionEvent;

/**
 * Accepts a number and returns its tangent.
 */
public class Tangent extends Command {

    @Override
    public String getString() {
        return "tan";
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        if (check(1)) {
            push(Math.tan(pop()));
        }
        updateDisplay();
    }
}
