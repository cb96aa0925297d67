package org.belrevo.stc.cmd;

import java.awt.event.ActionEvent;

/**
 * Move the top element of the stack down to third place.
 * 1 2 3 -> 3 1 2 
 */
public class RollUp extends Command {

    /**
     * Name under which this command is looked up.
     */
    @Override
    public String getString() {
        return "ru";
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        if (check(3)) {
            // With 1 2 3 and 3 on top, x = 3, y = 2 and z = 1.
            double x = pop();
            double y = pop();
            double z = pop();

            // The push order leaves 3 1 2, with 2 on top.
            push(x);
            push(z);
            push(y);
        }

        updateDisplay();
    }
}
