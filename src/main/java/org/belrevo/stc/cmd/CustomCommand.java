package org.belrevo.stc.cmd;

import java.awt.event.ActionEvent;

import javax.swing.JOptionPane;

import org.belrevo.stc.MainFrame;

/**
 * Represents a custom command; stored as an Action to be easily accessible
 * to Stacniac's UI.
 *
 * <p>Takes a String name, an int argument count, and an array of String instructions.</p>
 *
 * <p>The instructions are normal commands known to the current MainFrame,
 * or any of the following:</p>
 *
 * <p>A number (any String value interpretable by Double.parseDouble), which is pushed.</p>
 * <p>"?" : pops the stack; if the value is greater than zero, skip the next instruction.</p>
 * <p>"%" : pops the stack; if the value is greater than zero, end execution of the custom
 *          command (skip all further instructions).</p>
 * <p>"$" : pops the stack; if the value is greater than zero, end execution of the custom
 *          command and fail.</p>
 *
 * <p>Execution stops when the stack is full, and when more than LIMIT operations
 *      have been run, in which case the MainFrame's killCmd flag is set.</p>
 *
 * @see org.belrevo.stc.MainFrame#doCommand
 **/

public class CustomCommand extends Command
{
    /**
     * MainFrame.opCount is static, so nested custom commands run through doCommand count toward
     * the same limit.
     */
    private static final int LIMIT = 500; //max number of ops in a run

    private String name;
    private int count;
    private String[] cmds;

    /**
     * count is how many values must be on the stack before any instruction runs; cmds is kept as
     * given.
     */
    public CustomCommand( String name, int count, String[] cmds )
    {
        this.name = name;
        this.count = count;
        this.cmds = cmds;
    }

    public String getString()
    {
        return name;
    }

    public void actionPerformed( ActionEvent evt )
    {
        // With fewer than count values, fail() is called and no instruction runs.
        if ( check( count ))
        {
            String thisCmd;
            MainFrame mf = MainFrame.get();
            for ( int i = 0; i < cmds.length; i++ )
            {
                // Checked before each instruction, so a run stops before pushing onto a full
                // stack.
                if ( mf.getStack().isFull() )
                {
                    JOptionPane.showMessageDialog( mf, "Stack Overflow! ", "Error", JOptionPane.ERROR_MESSAGE, null );
                    break;
                }
                // The pre-increment means the 501st counted instruction trips the limit. killCmd
                // also makes enclosing custom commands stop at their check after doCommand.
                if ( ++MainFrame.opCount > LIMIT )
                {
                    MainFrame.killCmd = true;
                    JOptionPane.showMessageDialog( mf, "Excessive iteration/recursion!", "Error", JOptionPane.ERROR_MESSAGE, null );
                    break;
                }
                thisCmd = cmds[ i ];
                try
                {
                    // Any text Double.parseDouble accepts, such as "3", "-2.5" or "1e3", is
                    // pushed; other text falls through to the symbols and named commands.
                    push( Double.parseDouble( thisCmd ));
                }
                catch ( NumberFormatException e )
                {
                    if ( thisCmd.equals( "?" ) )
                    {
                        // This i++ plus the loop's own skips exactly one instruction; if "?" is
                        // last, the loop just ends.
                        if ( pop() > 0)
                            i ++;
                    }
                    else if ( thisCmd.equals( "%" ))
                    {
                        if ( pop() > 0)
                            break;
                    }
                    else if ( thisCmd.equals( "$" ))
                    {
                        if ( pop() > 0 )
                        {
                            fail();
                            break;
                        }
                    }
                    else
                    {
                        // An unknown or failing command calls fail() but does not end the run;
                        // only killCmd does.
                        if ( ! mf.doCommand( thisCmd ))
                            fail();
                        if ( MainFrame.killCmd )
                            break;
                    }
                }
            }
        }
        updateDisplay();
    }

    /**
     * Name, count and each instruction, separated by single spaces with a trailing space; for
     * example, "x", 1, {"dup","abs"} gives "x 1 dup abs ".
     */
    public String toString()
    {
        StringBuffer sb = new StringBuffer();
        sb.append( name );
        sb.append( " " );
        sb.append( count );
        sb.append( " " );
        for ( int i = 0; i < cmds.length; i++ )
        {
            sb.append( cmds[ i ] );
            sb.append( " " );
        }
        return sb.toString();
    }
}
