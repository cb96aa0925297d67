/*
 * Command "sqr" replaces the top of the stack with its square.
 */
package org.belrevo.stc.cmd;

import java.awt.event.ActionEvent;

/**
 * Accepts a number and returns its square.
 */
public class Square extends Command {

    @Override
    public String getString() {
        return "sqr";
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        if (check(1)) {
            // The value is popped once into x and then multiplied by itself, so 3 gives 9.
            double x = pop();
            push(x * x);
        }

        updateDisplay();
    }
}
