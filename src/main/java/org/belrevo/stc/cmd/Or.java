/*
 * Command "or" rounds the top two values to whole numbers and pushes their bitwise or.
 */
package org.belrevo.stc.cmd;

import java.awt.event.ActionEvent;

/**
 * Apply bitwise or to two whole numbers.
 */
public class Or extends Command {

    @Override
    public String getString() {
        return "or";
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        if (check(2)) {
            // The top value is rounded first and the one below it second; for 5 and 2.6 the result
            // is 5 | 3 = 7.
            long x = Math.round(pop());
            push(Math.round(pop()) | x);
        }

        updateDisplay();
    }
}
