package org.belrevo.stc.cmd;

import java.awt.event.ActionEvent;

/**
 * Accepts the base and the exponent and returns the base raised to the power.
 */
public class Power extends Command {

    /**
     * Name under which this command is looked up.
     */
    @Override
    public String getString() {
        return "pow";
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        if (check(2)) {
            // The exponent is on top and the base below it: 2 3 gives 8.
            double y = pop();
            double x = pop();
            try {
                push(Math.pow(x, y));
            } catch (ArithmeticException ex) {
                // Undo if failed.
                push(x);
                push(y);
                fail();
            }
        }

        updateDisplay();
    }
}
