/*
 * Checks custom commands, which are defined as ": name count body…", run by name, deleted with "!
 * name" and listed with show. The count after the name must be a number, as the "z" error shows.
 * Each error is read from the modal Error dialog that Driver.expectError waits for and then
 * closes.
 */
package org.belrevo.stc;

import static org.belrevo.stc.Driver.calc;
import static org.belrevo.stc.Driver.enter;
import static org.belrevo.stc.Driver.expectError;
import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

import org.belrevo.stc.cmd.Command;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Jobs 11 to 14: defining, running, deleting and showing custom commands. */
class CustomCommandTest {
	@BeforeAll
	static void start() throws Exception {
		Driver.start();
		enter("fmtd");
	}

	@Test
	void defineACommand() throws Exception {
		enter(": sq2 1 dup mul");
		assertEquals("36.0", calc("6", "sq2"));
		expectError(": x 1", "Too few tokens!");
		expectError(": sq2 1 dup", "Command already exists!");
		expectError(": y z dup", "Invalid stack count!");
	}

	@Test
	void runCustomCommands() throws Exception {
		// ? and % end the command when the popped sign is above zero, so neg or "100 add" runs
		// only for negative input. For example, "-5 stop" gives -5 + 100 = 95.
		enter(": pos 1 dup sgn ? neg", ": stop 1 dup sgn % 100 add", ": chk 1 dup sgn $ 1 add",
				": pos2 1 pos 2 mul");
		assertEquals("3.0", calc("-3", "pos"));
		assertEquals("3.0", calc("3", "pos"));
		assertEquals("5.0", calc("5", "stop"));
		assertEquals("95.0", calc("-5", "stop"));
		assertEquals("5.0", calc("5", "chk"));
		assertEquals("6.0", calc("-3", "pos2"));
		// On an empty stack, pos leaves the top row empty.
		assertEquals("", calc("pos"));

		enter(": loop 0 1 add loop drop", ": fill 0 1 fill", "clr");
		expectError("loop", "Excessive iteration/recursion!");
		enter("clr");
		expectError("fill", "Stack Overflow! ");
		// After the overflow, the stack still holds the 100 values that fill pushed.
		assertEquals(100, MainFrame.get().getStack().getSize());
	}

	@Test
	void deleteACommand() throws Exception {
		enter(": gone 0 7", "! gone");
		assertEquals("", Driver.field(0).getText());
		// "1 gone" shows 1.0, not 7.0, so the deleted name is now an unknown word.
		assertEquals("1.0", calc("1", "gone"));
		expectError("! add", "Cannot delete built-in commands!");
		expectError("! nope", "Command not found!");
		expectError("! ", "Too few tokens!");
	}

	@Test
	void showListsTheCustomCommands() throws Exception {
		while (!MainFrame.get().getCustoms().isEmpty())
			enter("! " + ((Command) MainFrame.get().getCustoms().get(0)).getString());
		JDialog d = Driver.enterForDialog("show");
		assertEquals("Custom Commands", d.getTitle());
		assertEquals("<none>", Driver.text(d));
		Driver.close(d, JOptionPane.OK_OPTION);

		enter(": cube2 1 dup dup mul mul", ": one 0 1");
		d = Driver.enterForDialog("show");
		assertEquals("cube2 1 dup dup mul mul \none 0 1 \n", Driver.text(d));
		Driver.close(d, JOptionPane.OK_OPTION);
	}
}
