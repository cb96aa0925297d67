/*
 * Command "rnd" rounds the top of the stack with Math.rint, which rounds halves to the even
 * neighbour: 2.5 gives 2.0, 3.5 gives 4.0.
 */
package org.belrevo.stc.cmd;

import java.awt.event.ActionEvent;

/**
 * Round a number.
 */
public class Round extends Command {

    @Override
    public String getString() {
        return "rnd";
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        if(check(1)) {
            push(Math.rint(pop()));
        }
        updateDisplay();
    }
}
