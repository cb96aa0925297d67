package org.belrevo.stc.cmd;

import java.awt.event.ActionEvent;

/**
 * Accepts a number and returns 1 if its positive, 0 if it's zero, or -1 if it's
 * negative.
 */
public class Sign extends Command {

    /**
     * Name under which this command is looked up.
     */
    @Override
    public String getString() {
        return "sgn";
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        if (check(1)) {
            // NaN fails both comparisons below and yields 0. -0.0 also yields 0.
            double x = pop();
            if (x > 0) {
                push(1.0);
            } else if (x < 0) {
                push(-1.0);
            } else {
                push(0.0);
            }
        }

        updateDisplay();
    }
}
