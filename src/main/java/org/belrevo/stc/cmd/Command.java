package org.belrevo.stc.cmd;

import javax.swing.AbstractAction;
import javax.swing.KeyStroke;

import org.belrevo.stc.MainFrame;
import org.belrevo.stc.Stack;

/**
 * Base class for Stacniac commands, for internal use by the Stacniac app.
 * Also useful externally as a superclass for custom commands.
 *
 * @see org.belrevo.stc.Stacniac
 * @see org.belrevo.stc.Stack
 **/

public abstract class Command extends AbstractAction
{
    /**
     * Shared by all commands. setFrame must run before any command does, or these helpers throw
     * NullPointerException.
     */
    private static MainFrame mf = null;
    private static Stack stack = null;

    /**
     * @return The command string used on the button and in the config dialogs
     */
    public abstract String getString();

    /**
     * @return The keystroke that's used to accelerate this command.  Usually intended to be implemented by subclasses.
     */
    public KeyStroke getKeyStroke()
    {
        return null;
    }

    /**
     * Sets the MainFrame that this command acts on, and caches associated data.
     *
     * @param frame The MainFrame
     * @see org.belrevo.stc.MainFrame
     */
    public static void setFrame( MainFrame frame )
    {
        Command.mf = frame;
        // stack is cached at setFrame time, while getStack asks the frame again on each call.
        stack = mf.getStack();
    }

    /**
     * Delegates to the frame's push(), unlike push(double), which pushes onto the cached stack.
     */
    protected boolean push()
    {
        return mf.push();
    }

    protected Stack getStack()
    {
        return mf.getStack();
    }

    protected void updateDisplay()
    {
        mf.updateDisplay();
    }

    protected void fail()
    {
        mf.fail();
    }

    protected int getSize()
    {
        return stack.getSize();
    }

    /**
     * Returns true if the stack holds at least expected values; otherwise it calls fail() and
     * leaves the stack untouched.
     */
    protected boolean check( int expected )
    {
        boolean ret = stack.getSize() >= expected;
        if ( ! ret )
            fail();
        return ret;
    }

    protected void push( double value )
    {
        stack.push( value );
    }

    protected double pop()
    {
        return stack.pop();
    }
}
