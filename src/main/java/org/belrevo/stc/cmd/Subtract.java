package org.belrevo.stc.cmd;

import java.awt.event.ActionEvent;

import javax.swing.KeyStroke;

import org.belrevo.stc.MainFrame;

/**
 * Basic operation: subtract x2 from x1.
 */
public class Subtract extends Command {

    /**
     * Name under which this command is looked up.
     */
    @Override
    public String getString() {
        return "sub";
    }

    @Override
    public KeyStroke getKeyStroke() {
        // The '-' key also runs this command.
        return KeyStroke.getKeyStroke('-');
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        // A minus typed as a sign of the entered number is not a subtraction.
        if (MainFrame.get().unaryMinus()) {
            // Returns before push(), so the stack and the display stay as they are.
            return;
        }

        // Runs before check(2), so anything it pushes counts toward the two operands.
        push();
        if (check(2)) {
            // The subtrahend is on top: 10 4 gives 6.
            double x = pop();
            push(pop() - x);
        }

        updateDisplay();
    }

}
