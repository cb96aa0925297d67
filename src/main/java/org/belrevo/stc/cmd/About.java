/*
 * Command "about" opens the application's about dialog through Stacniac.doAbout and leaves the
 * stack untouched.
 */
package org.belrevo.stc.cmd;

import java.awt.event.ActionEvent;

import org.belrevo.stc.Stacniac;

public class About extends Command
{
    public String getString()
    {
        return "about";
    }

    public void actionPerformed( ActionEvent evt )
    {
        Stacniac.doAbout();
    }
}
