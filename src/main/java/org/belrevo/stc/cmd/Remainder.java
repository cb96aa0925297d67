/*
 * Command "rem" divides the second value by the top value and pushes Java's % remainder.
 */
package org.belrevo.stc.cmd;

import java.awt.event.ActionEvent;

/**
 * Not precisely modulo, can produce negative facit.
 */
public class Remainder extends Command {

    @Override
    public String getString() {
        return "rem";
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        if (check(2)) {
            // The top value is the divisor; the result takes the dividend's sign, so 7 and 3 give
            // 1, while -7 and 3 give -1.
            double x = pop();
            push(pop() % x);
        }

        updateDisplay();
    }
}
