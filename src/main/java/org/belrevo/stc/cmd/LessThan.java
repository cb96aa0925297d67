package org.belrevo.stc.cmd;

import java.awt.event.ActionEvent;

/**
 * Compare two numbers: x1 x2 - facit = 1 if x2 < x1, -1 if x2 >= x1
 */
public class LessThan extends Command {

    /**
     * Name under which this command is looked up.
     */
    @Override
    public String getString() {
        return "lt";
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        if (check(2)) {
            // x2 is the top element.
            double x2 = pop();
            double x1 = pop();

            // Both operands are pushed back, so the comparison only adds to the stack: 5 3 becomes
            // 5 3 1.
            push(x1);
            push(x2);
            // A NaN operand makes the test false, so the result is -1.
            push(x2 < x1 ? 1.0 : -1.0);
        }

        updateDisplay();
    }
}
