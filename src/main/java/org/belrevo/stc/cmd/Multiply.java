/*
 * Command "mul", also bound to the '*' key, multiplies the top two stack values.
 */
package org.belrevo.stc.cmd;

import java.awt.event.ActionEvent;

import javax.swing.KeyStroke;

/**
 * Basic operation: multiply two numbers
 */
public class Multiply extends Command {

    @Override
    public String getString() {
        return "mul";
    }

    @Override
    public KeyStroke getKeyStroke() {
        return KeyStroke.getKeyStroke('*');
    }
    
    @Override
    public void actionPerformed(ActionEvent evt) {
        // The argument-less push() runs before check(2), so the count check sees the stack as that
        // call leaves it.
        push();
        if (check(2)) {
            push(pop() * pop());
        }
        updateDisplay();
    }
}
