/*
 * Command "inv" rounds the top of the stack to the nearest whole number and pushes its bitwise
 * complement, so 5.4 becomes ~5 = -6.
 */
package org.belrevo.stc.cmd;

import java.awt.event.ActionEvent;

/**
 * Invert the bits of a whole number.
 */
public class Invert extends Command {

    @Override
    public String getString() {
        return "inv";
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        if (check(1)) {
            push(~Math.round(pop()));
        }

        updateDisplay();
    }
}
