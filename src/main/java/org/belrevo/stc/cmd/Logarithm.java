/*
 * Command "log" replaces the top of the stack with its natural logarithm, e.g. 2.718281828 gives
 * about 1.
 */
package org.belrevo.stc.cmd;

import java.awt.event.ActionEvent;

/**
 * Logarithm (natural).
 */
public class Logarithm extends Command {

    @Override
    public String getString() {
        return "log";
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        if (check(1)) {
            double x = pop();
            // When an ArithmeticException is caught, the popped value goes back on the stack
            // before fail(), so a failed command leaves the stack as it found it.
            try {
                push(Math.log(x));
            } catch (ArithmeticException ex) {
                // Undo if failed.
                push(x);
                fail();
            }
        }
        updateDisplay();
    }
}
