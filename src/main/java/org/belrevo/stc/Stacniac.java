/*
 * Starts the calculator and keeps its preferences. main records the OS name, resolves the
 * preference file, loads the serialized Hashtable from it, installs Mac quit and about handlers
 * when on a Mac, then builds the help frame and shows the main frame. getPref and setPref share
 * the static props map, and each setPref rewrites the whole file, so readProps must run before
 * either is used. isWindows, isMac and setupPropsFile read the os field, which main sets first.
 * doQuit stores frame state and custom commands as preferences, then exits.
 */
package org.belrevo.stc;

import com.apple.mrj.MRJAboutHandler;
import com.apple.mrj.MRJApplicationUtils;
import com.apple.mrj.MRJQuitHandler;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Hashtable;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Entry point for the Stacniac application.  Does all the cross-platform setup.
 *
 **/

public abstract class Stacniac
{
    private static final String APP_VERSION = "1.0";

    private static File propsFile = null;
    /**
     * Null until readProps assigns it, either to the map read from disk or to a new empty one.
     */
    private static Hashtable props = null;
    private static String os = null;

    private static final String ICON_PATH = "org/belrevo/stc/icon.gif";
    private static final String GAP = "\n";
    private static final String VERS = "Stacniac version " + APP_VERSION + GAP;
    private static final String COPYRIGHT = "copyright 2002 Pat Sample" + GAP;
    private static final String CREDIT1 =   "Design and coding by Pat Sample" + GAP;
    private static final String CREDIT2 =   "Icon by Lee Tester" + GAP;
    private static final String WARN1 =     "*** Use this application at your own risk. ***" + GAP;
    private static final String WEB =       "http://calcsoft.example/software/" + GAP;
    private static final String MAIL =      "mailto:stc@calcsoft.example" + GAP;
    private static final String SUBMIT1 =   "Please submit bug reports and feature requests " +
                                            "to the e-mail address above.  ";
    private static final String LICENSE1 =  "You may use this application for free.  " +
                                            "Please do not redistribute it.  " +
                                            "Please do not decompile or modify it.  ";
    private static final String LICENSE2 =  "(If there's a significant amount of interest, I will consider opening the source code.)" + GAP;
    /**
     * Each part that closes a line already ends in GAP, so the extra GAPs between groups make
     * blank lines; SUBMIT1 and LICENSE1 end in spaces and run on into the next part.
     */
    private static final String ABOUT_STRING = VERS + COPYRIGHT + GAP + CREDIT1 + CREDIT2 + GAP + WARN1 + GAP + WEB + MAIL + GAP + SUBMIT1 + GAP + LICENSE1 + LICENSE2;

    /**
     * Keys into the preference map; doQuit stores values under WINDOW_POSITION, HELP_BOUNDS,
     * HELP_SHOWING and CUSTOM_CMDS.
     */
    public static final String WINDOW_POSITION = "window_position";
    public static final String HELP_BOUNDS = "help_bounds";
    public static final String HELP_SHOWING = "help_showing";
    public static final String FORMAT_TYPE = "format_type";
    public static final String FORMAT_DEC = "format_dec";
    public static final String FORMAT_ENGS = "format_engs";
    public static final String FORMAT_ENGE = "format_enge";
    public static final String FORMAT_CURR = "format_curr";
    public static final String CUSTOM_CMDS = "custom_cmds";

    /**
     * Folder and file names that setupPropsFile appends to user.home, one pair for a Mac and one
     * for every other system.
     */
    private static final String WIN_PREFS_PATH = ".stacniac_prefs";
    private static final String WIN_PREFS_NAME = "prefs";
    private static final String MAC_PREFS_PATH = "Library/Preferences";
    private static final String MAC_PREFS_NAME = "org.belrevo.stc.prefs";

    /**
     * Create the main frame, associated help frame, and display it.
     */
    public static void main( String[] args )
    {
        // Any command-line argument gets a usage message and exit status -1 instead of a start.
        if ( args.length == 0 )
        {
            try
            {
                // Set before anything else, because setupPropsFile and isMac both call startsWith
                // on it.
                os = System.getProperty( "os.name" );
                propsFile = setupPropsFile();
                // The file must be resolved first, since readProps opens propsFile.
                readProps();
                if ( isMac() )
                    macStuff();
                HelpFrame.get();
                MainFrame.get().show();
            }
            catch( Exception e )
            {
                // Any startup exception shows its stack trace in a dialog and ends the JVM with
                // status -1.
                showException( e );
                System.exit( -1 ); 
            }
        }
        else
        {
            System.err.println( "usage:  java -jar stc.jar" );
            System.exit( -1 );
        }
    }

    public static boolean isWindows()
    {
        return os.startsWith( "Windows" );
    }

    public static boolean isMac()
    {
        return os.startsWith( "Mac" );
    }
    
    private static void macStuff()
    {
        JFrame f = new JFrame();
        f.dispose();
        installMacQuitMenu();
        installMacAboutMenu();
    }

    private static void installMacQuitMenu()
    {
        // Quit from the application menu goes through doQuit, which saves state and calls
        // System.exit.
        MRJApplicationUtils.registerQuitHandler( new MRJQuitHandler()
        {
            public void handleQuit()
            {
                Stacniac.doQuit();
            }
        });
    }

    private static void installMacAboutMenu()
    {
        MRJApplicationUtils.registerAboutHandler( new MRJAboutHandler()
        {
            public void handleAbout()
            {
                // invokeLater runs doAbout on the Swing event thread instead of the thread that
                // delivered the handler call.
                SwingUtilities.invokeLater( new Runnable()
                {
                    public void run()
                    {
                        Stacniac.doAbout();
                    }
                });
            }
        });
    }

    public static void doAbout()
    {
        // If the icon lookup throws, the stack trace is printed and the dialog still appears with
        // a null icon.
        ImageIcon icon = null;
        try
        {
            // The class loader resolves ICON_PATH against the classpath.
            icon = new ImageIcon( Stacniac.class.getClassLoader().getResource( ICON_PATH ));
        }
        catch (Exception e) { e.printStackTrace(); }
        JOptionPane.showMessageDialog( MainFrame.get(),
                                       InfoView.get( ABOUT_STRING ),
                                       "About Stacniac",
                                       JOptionPane.INFORMATION_MESSAGE,
                                       icon );
    }

    public static void doQuit()
    {
        // Each setPref rewrites the preference file, so quitting writes it four times, and the
        // last write holds all four values.
        setPref( WINDOW_POSITION, MainFrame.get().getLocation() );
        setPref( HELP_BOUNDS, HelpFrame.get().getBounds() );
        setPref( HELP_SHOWING, new Boolean( HelpFrame.get().isShowing() ));
        setPref( CUSTOM_CMDS, MainFrame.get().getCustoms() );
        System.exit( 0 );
    }

    public static void showException( Exception e )
    {
        e.printStackTrace();
        // A null parent lets the dialog appear even when main fails before the main frame exists.
        JOptionPane.showMessageDialog( null, getTrace( e ), "Error", JOptionPane.ERROR_MESSAGE );
    }

    private static String getTrace( Exception e )
    {
        StringWriter sw = new StringWriter();
        e.printStackTrace( new PrintWriter( sw ));
        return sw.toString();
    }

    public static Object getPref( String name )
    {
        // Returns null for a key never stored; props must already be loaded by readProps.
        return props.get( name );
    }

    public static void setPref( String name, Object value )
    {
        // Hashtable.put throws NullPointerException for a null name or value, and in that case
        // nothing is written.
        props.put( name, value );
        writeProps();
    }

    private static void readProps()
    {
        ObjectInputStream in = null;
        try
        {
            in = new ObjectInputStream( new FileInputStream( propsFile ));
            // A missing file on first run, unreadable data, or a stored object that is not a
            // Hashtable all fall back to an empty map.
            props = (Hashtable)in.readObject();
        }
        catch( Exception e )
        {
            props = new Hashtable();
        }
        finally
        {
            try { if ( in != null ) in.close(); } catch (Exception e2) {}
        }
    }

    private static void writeProps()
    {
        ObjectOutputStream out = null;
        try
        {
            out = new ObjectOutputStream( new FileOutputStream( propsFile ));
            // The whole map is serialized each time, replacing the file's previous contents.
            out.writeObject( props );
        }
        catch( Exception e )
        {
            // A failed write is only reported; the value stays in the in-memory map for the rest
            // of the run.
            System.err.println( "Unable to write to preferences file " );
            e.printStackTrace();
        }
        finally
        {
            try { if ( out != null ) out.close(); } catch (Exception e) {}
        }
    }

    private static File setupPropsFile()
    throws Exception
    {
        File f = null;
        if ( isMac() )
        {
            File dir = new File( System.getProperty( "user.home" ) + File.separator + MAC_PREFS_PATH );
            f = new File( dir, MAC_PREFS_NAME );
        }
        else // assume windows
        {
            // Every system not reported as a Mac lands here, not just Windows.
            File dir = new File( System.getProperty( "user.home" ) + File.separator + WIN_PREFS_PATH );
            // mkdir's result is ignored; it returns false when the folder already exists.
            dir.mkdir(); // this should create only on first read
            f = new File( dir, WIN_PREFS_NAME );
        }
        return f;
    }
}
