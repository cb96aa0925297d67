package org.belrevo.stc.cmd;

import java.awt.event.ActionEvent;

/**
 * Accepts the radicand and the root index and returns the root.
 */
public class Root extends Command {

    /**
     * Name under which this command is looked up.
     */
    @Override
    public String getString() {
        return "rt";
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        if (check(2)) {
            // The index is on top and the radicand below it: 27 3 gives 3.
            double index = pop();
            double rad = pop();
            try {
                // A negative radicand gives NaN even for an odd index, since 1.0 / 3 is not an
                // integer: -8 3 gives NaN, not -2.
                push(Math.pow(rad, 1.0 / index));
            } catch (ArithmeticException ex) {
                // Undo if failed.
                push(rad);
                push(index);
                fail();
            }
        }

        updateDisplay();
    }
}
