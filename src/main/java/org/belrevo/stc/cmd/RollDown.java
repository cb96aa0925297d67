package org.belrevo.stc.cmd;

import java.awt.event.ActionEvent;

/**
 * Move the third element of the stack to the top.
 * 1 2 3 -> 2 3 1
 */
public class RollDown extends Command {

    /**
     * Name under which this command is looked up.
     */
    @Override
    public String getString() {
        return "rd";
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        if (check(3)) {
            // With 1 2 3 and 3 on top, x = 3, y = 2 and z = 1.
            double x = pop();
            double y = pop();
            double z = pop();

            // The push order leaves 2 3 1, with 1 on top.
            push(y);
            push(x);
            push(z);
        }

        updateDisplay();
    }
}
