/*
 * Command "r2d" converts the top of the stack from radians to degrees by multiplying by 180/π, so
 * π gives 180.
 */
package org.belrevo.stc.cmd;

import java.awt.event.ActionEvent;

/**
 * Convert radians to degrees
 */
public class RadiansToDegrees extends Command {

    @Override
    public String getString() {
        return "r2d";
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        if (check(1)) {
            push(pop() * 180.0 / Math.PI);
        }

        updateDisplay();
    }
}
