/*
 * Command "swap" exchanges the top two stack values, so 1 2 becomes 2 1.
 */
package org.belrevo.stc.cmd;

import java.awt.event.ActionEvent;

/**
 * Swap the top two elements of the stack.
 */
public class Swap extends Command {

    @Override
    public String getString() {
        return "swap";
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        if (check(2)) {
            double x1 = pop();
            double x2 = pop();

            // x1 was the top, so pushing it first leaves it below x2.
            push(x1);
            push(x2);
        }

        updateDisplay();
    }
}
