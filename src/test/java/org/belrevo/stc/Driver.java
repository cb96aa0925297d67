package org.belrevo.stc;

import java.awt.Window;
import java.awt.event.KeyEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.nio.file.Files;
import java.util.Hashtable;
import java.util.concurrent.TimeUnit;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Test helper: starts Stacniac once per JVM as a user does, on an empty home, and drives its
 * main window through the entry field.
 */
class Driver {
	static File home;

	static synchronized void start() throws Exception {
		if (home != null)
			return;
		home = Files.createTempDirectory("stc-home").toFile();
		System.setProperty("user.home", home.getPath());
		Stacniac.main(new String[0]);
	}

	static void onEdt(Runnable r) throws Exception {
		SwingUtilities.invokeAndWait(r);
	}

	// 0 is the entry field, 1 to 3 the display rows, top of the stack first
	static JTextField field(int i) {
		return (JTextField) MainFrame.get().getContentPane().getComponent(i);
	}

	/** Types token into the entry field and presses Enter; run it on the event thread. */
	static Runnable entering(final String token) {
		return () -> {
			field(0).setText(token);
			field(0).postActionEvent();
		};
	}

	static void enter(String... tokens) throws Exception {
		for (String t : tokens)
			onEdt(entering(t));
	}

	/** Clears the stack, enters the tokens and returns the top row. */
	static String calc(String... tokens) throws Exception {
		enter("clr");
		enter(tokens);
		return field(1).getText();
	}

	/** Puts text in the entry, then types key without Enter. */
	static void type(final String text, final char key) throws Exception {
		onEdt(() -> {
			JTextField e = field(0);
			e.setText(text);
			e.dispatchEvent(new KeyEvent(e, KeyEvent.KEY_TYPED, System.currentTimeMillis(), 0,
					KeyEvent.VK_UNDEFINED, key));
		});
	}

	static String rows() {
		return field(1).getText() + "|" + field(2).getText() + "|" + field(3).getText();
	}

	/** Enters a token that opens a modal dialog, and returns the dialog once it shows. */
	static JDialog enterForDialog(final String token) throws Exception {
		SwingUtilities.invokeLater(entering(token));
		for (int i = 0; i < 200; i++) {
			JDialog d = showingDialog();
			if (d != null)
				return d;
			Thread.sleep(50);
		}
		throw new AssertionError("no dialog for " + token);
	}

	static JDialog showingDialog() {
		for (Window w : Window.getWindows())
			if (w instanceof JDialog && w.isShowing())
				return (JDialog) w;
		return null;
	}

	static JOptionPane pane(JDialog d) {
		return (JOptionPane) d.getContentPane().getComponent(0);
	}

	/** The dialog's message, read from an InfoView where it shows one. */
	static String text(JDialog d) {
		Object m = pane(d).getMessage();
		if (m instanceof InfoView)
			return text((InfoView) m);
		return (String) m;
	}

	static String text(InfoView v) {
		return ((JTextArea) v.getViewport().getView()).getText();
	}

	static void close(JDialog d, final Object value) throws Exception {
		final JOptionPane p = pane(d);
		onEdt(() -> p.setValue(value));
		onEdt(() -> {});
		JDialog other = showingDialog();
		if (other != null)
			throw new AssertionError("another dialog shows: " + text(other));
	}

	/** Enters a token whose error dialog must show the message, and closes it. */
	static void expectError(String token, String message) throws Exception {
		JDialog d = enterForDialog(token);
		org.junit.jupiter.api.Assertions.assertEquals("Error", d.getTitle());
		org.junit.jupiter.api.Assertions.assertEquals(message, text(d));
		close(d, JOptionPane.OK_OPTION);
	}

	static Hashtable savedPrefs(File home) throws Exception {
		ObjectInputStream in = new ObjectInputStream(
				new FileInputStream(new File(home, ".stacniac_prefs/prefs")));
		try {
			return (Hashtable) in.readObject();
		} finally {
			in.close();
		}
	}

	/** Runs mainClass in a child JVM on home; returns its exit status, stdout and stderr. */
	static String[] runChild(File home, String mainClass, String... args) throws Exception {
		File out = File.createTempFile("stc-out", ".txt"), err = File.createTempFile("stc-err", ".txt");
		String[] cmd = new String[5 + args.length];
		cmd[0] = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
		cmd[1] = "-cp";
		cmd[2] = System.getProperty("java.class.path");
		cmd[3] = "-Duser.home=" + home.getPath();
		cmd[4] = mainClass;
		System.arraycopy(args, 0, cmd, 5, args.length);
		Process p = new ProcessBuilder(cmd).redirectOutput(out).redirectError(err).start();
		if (!p.waitFor(60, TimeUnit.SECONDS)) {
			p.destroyForcibly();
			throw new AssertionError("child JVM did not end");
		}
		return new String[] { String.valueOf(p.exitValue()),
				new String(Files.readAllBytes(out.toPath()), "UTF-8"),
				new String(Files.readAllBytes(err.toPath()), "UTF-8") };
	}
}
