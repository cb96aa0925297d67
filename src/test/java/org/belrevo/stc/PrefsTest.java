/*
 * Checks that quitting saves the preferences and that a later start restores them, using two child
 * JVMs on one fresh home. main is their entry point: "quit" defines sq2, picks hex, moves the
 * window and closes it, while "check" prints the rows, the window location and whether help shows.
 */
package org.belrevo.stc;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.Hashtable;

import org.junit.jupiter.api.Test;

/** Job 17: quitting saves the preferences, and the next start restores them. */
class PrefsTest {
	/** Run in a child JVM: "quit" sets things up and closes the window, "check" reports them. */
	public static void main(String[] args) throws Exception {
		Stacniac.main(new String[0]);
		final MainFrame mf = MainFrame.get();
		if (args[0].equals("quit")) {
			Driver.enter(": sq2 1 dup mul", "fmth");
			Driver.onEdt(() -> {
				mf.setLocation(123, 77);
				// Closing the window writes the prefs and ends this JVM, which lets the parent see
				// exit status 0.
				mf.dispatchEvent(new WindowEvent(mf, WindowEvent.WINDOW_CLOSING));
			});
		} else {
			Driver.enter("6", "sq2");
			System.out.println(Driver.rows() + " " + mf.getLocation().x + "," + mf.getLocation().y
					+ " " + HelpFrame.get().isShowing());
			System.exit(0);
		}
	}

	@Test
	void quitSavesPrefsAndTheNextStartRestoresThem() throws Exception {
		File home = Files.createTempDirectory("stc-home").toFile();
		String[] r = Driver.runChild(home, PrefsTest.class.getName(), "quit");
		assertEquals("0", r[0], r[2]);
		Hashtable prefs = Driver.savedPrefs(home);
		assertEquals(new Point(123, 77), prefs.get("window_position"));
		assertEquals(new Rectangle(20, 20, 600, 400), prefs.get("help_bounds"));
		assertEquals(Boolean.TRUE, prefs.get("help_showing"));
		assertEquals(Integer.valueOf(MainFrame.FMT_HEX), prefs.get("format_type"));
		assertEquals("[sq2 1 dup mul ]", prefs.get("custom_cmds").toString());

		r = Driver.runChild(home, PrefsTest.class.getName(), "check");
		// 6 sq2 = 36 shows as 0x24, so both the custom command and the hex format came back.
		assertEquals("0x24|| 123,77 true\n", r[1], r[2]);
	}
}
