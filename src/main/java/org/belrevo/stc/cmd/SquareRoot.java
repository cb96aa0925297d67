package org.belrevo.stc.cmd;

import java.awt.event.ActionEvent;

/**
 * Accepts a number and returns its square root.
 */
public class SquareRoot extends Command {

    /**
     * Name under which this command is looked up.
     */
    @Override
    public String getString() {
        return "sqrt";
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        if (check(1)) {
            double x = pop();
            // NaN fails this test and takes the failure path. -0.0 passes and gives -0.0.
            if (x >= 0) {
                push(Math.sqrt(x));
            } else {
                // Undo if failed
                push(x);
                fail();
            }
        }

        updateDisplay();
    }
}
