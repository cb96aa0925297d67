/*
 * Lets the user edit the simple engineering DecimalFormat: the pattern from getFormatS is shown in
 * a text field inside an OK/Cancel dialog, and the edited text becomes a new format.
 */
package org.belrevo.stc.cmd;

import java.awt.event.ActionEvent;
import java.text.DecimalFormat;

import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.text.JTextComponent;

import org.belrevo.stc.MainFrame;

public class FormatSetEngS extends Command
{
    public String getString()
    {
        return "sfmts";
    }

    public void actionPerformed( ActionEvent evt )
    {
        MainFrame mf = MainFrame.get();
        DecimalFormat f = mf.getFormatS();
        String pattern = f.toPattern();
        JTextComponent tf = new JTextField( pattern );
        // Only OK applies the change; Cancel or closing the dialog leaves the format and the
        // display as they were.
        if ( JOptionPane.showOptionDialog( mf, new Object[] { "Pattern: ",  tf },
            "Engineering Simple Format",
            JOptionPane.OK_CANCEL_OPTION,
            JOptionPane.QUESTION_MESSAGE,
            null,
            null,
            null ) == JOptionPane.OK_OPTION )
        {
            try
            {
                // DecimalFormat rejects a malformed pattern with IllegalArgumentException, which
                // goes to fail() and keeps the old format; updateDisplay runs only after a
                // successful set.
                mf.setFormatS( new DecimalFormat( tf.getText() ) );
                updateDisplay();
            }
            catch ( IllegalArgumentException iae )
            {
                fail();
            }
        }
    }
}
