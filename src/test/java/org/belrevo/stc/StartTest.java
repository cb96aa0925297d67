/*
 * Checks the first start, the usage exit, and the help and about commands on the shared
 * application. The usage check runs Stacniac in a child JVM with one argument and reads its exit
 * status and stderr.
 */
package org.belrevo.stc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Jobs 1, 15 and 16: start, help and about. */
class StartTest {
	@BeforeAll
	static void start() throws Exception {
		Driver.start();
	}

	@Test
	void firstStartShowsMainAndHelpWindows() {
		assertTrue(MainFrame.get().isShowing());
		assertEquals("Stacniac", MainFrame.get().getTitle());
		assertTrue(HelpFrame.get().isShowing());
		assertEquals("Help", HelpFrame.get().getTitle());
	}

	@Test
	void anArgumentPrintsUsageAndExits255() throws Exception {
		String[] r = Driver.runChild(Files.createTempDirectory("stc-home").toFile(),
				"org.belrevo.stc.Stacniac", "x");
		assertEquals("255", r[0]);
		assertEquals("usage:  java -jar stc.jar", r[2].trim());
	}

	@Test
	void helpShowsTheClosedHelpWindowAgain() throws Exception {
		// Hiding the help window first shows that help brings it back, rather than finding it
		// already open.
		Driver.onEdt(() -> HelpFrame.get().setVisible(false));
		Driver.enter("help");
		assertTrue(HelpFrame.get().isShowing());
		String text = Driver.text((InfoView) HelpFrame.get().getContentPane().getComponent(0));
		assertTrue(text.contains("sub       subtracts TOS from NOS"));
		assertTrue(text.contains("$         pops TOS and if > 0 then terminates current command as a failure\n"));
	}

	@Test
	void aboutShowsVersionAndIcon() throws Exception {
		JDialog d = Driver.enterForDialog("about");
		assertEquals("About Stacniac", d.getTitle());
		assertTrue(Driver.text(d).startsWith("Stacniac version 1.0\n"));
		// A positive width shows that the dialog carries a loaded icon.
		assertTrue(Driver.pane(d).getIcon().getIconWidth() > 0);
		Driver.close(d, JOptionPane.OK_OPTION);
	}
}
