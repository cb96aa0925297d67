/*
 * Builds the one help window, created as soon as the class is first touched. Its size and position
 * come from the stored HELP_BOUNDS preference, or 600x400 at (20,20) when none is stored. Its
 * content is an InfoView: a scrolling, read-only, monospaced text area holding HELP_STRING. The
 * constructor shows the window right away unless the stored HELP_SHOWING flag is false. Closing
 * only hides it, so later calls to get() can bring back the same frame.
 */
package org.belrevo.stc;

import java.awt.Color;
import java.awt.Rectangle;

import javax.swing.JFrame;

public class HelpFrame extends JFrame {
	// singleton
	private static final HelpFrame hf = new HelpFrame();

	/**
	 * Returns the eagerly built instance. Class initialisation runs the constructor, so the window
	 * may already be visible before this method returns for the first time.
	 */
	public static HelpFrame get() { return hf; }

	private HelpFrame() {
		super("Help");
		// Hiding instead of disposing keeps the singleton usable for the help command. A disposed
		// frame would have to be rebuilt, but the constructor is private and runs only once.
		this.setDefaultCloseOperation(HIDE_ON_CLOSE);
		// The stored preference must be a Rectangle or this cast throws. A null result means
		// nothing was stored, which is why the default bounds follow.
		Rectangle r = (Rectangle) Stacniac.getPref(Stacniac.HELP_BOUNDS);
		if (r == null) r = new Rectangle(20, 20, 600, 400);
		this.setBounds(r);
		this.setBackground(Color.white);
		// HELP_STRING is declared below the static field hf, which is initialised first. It still
		// has its text here because a concatenation of string literals is a compile-time constant
		// and is inlined.
		this.getContentPane().add(InfoView.get(HELP_STRING));

		// A missing preference counts as showing, so the help window opens on a first run where
		// nothing has been stored yet.
		Boolean showing = (Boolean) Stacniac.getPref(Stacniac.HELP_SHOWING);
		if (showing == null || showing.booleanValue()) {
			// show() is the older AWT spelling of setVisible(true).
			show();
		}
	}

	/**
	 * Command names and descriptions are padded to fixed columns. They line up only because
	 * InfoView renders the text in a monospaced font. The names listed here are what users type
	 * into the entry field and look up in MainFrame's command map.
	 */
	private static final String HELP_STRING =
			"NOTE: If you close this window, you can get it back via the help command.\n"
					+ "\n"
					+ "Stacniac is an RPN calculator.\n"
					+ "Enter numbers by typing them in and then hitting return or enter.\n"
					+ "Enter commands by typing them in; the commands are described below.\n"
					+ "The four basic operations are supported immediately: type the number "
					+ "and press +, -, * or /.\n"
					+ "\n"
					+ "(TOS refers to the top of the stack; NOS refers to the next on the stack.)\n"
					+ "\n"
					+ ":         starts a new command definition\n"
					+ "!         deletes a command\n"
					+ "about     shows the about box\n"
					+ "abs       absolute value of TOS\n"
					+ "add       adds TOS and NOS (use + for immediate add)\n"
					+ "and       converts TOS and NOS to integers and bitwise ands them\n"
					+ "acos      arc cosine of TOS in radians\n"
					+ "asin      arc sine of TOS in radians\n"
					+ "atan      arc tangent of TOS in radians\n"
					+ "clr       clears the stack\n"
					+ "cos       cosine of TOS (TOS in radians)\n"
					+ "cub       cubes TOS\n"
					+ "cbrt      cube root of TOS\n"
					+ "d2r       converts TOS from degrees to radians\n"
					+ "div       divides NOS by TOS (use / for immediate divide)\n"
					+ "dn        pops and discards NOS\n"
					+ "drop      pops and discards TOS\n"
					+ "dup       duplicates TOS\n"
					+ "dd        duplicates TOS below NOS\n"
					+ "e         pushes e (2.7182818284590452354)\n"
					+ "eq        pushes 1.0 if TOS is equal to NOS; pushes -1.0 otherwise\n"
					+ "exp       e raised to TOS\n"
					+ "fmtc      switches display format to currency\n"
					+ "fmtd      switches format to decimal\n"
					+ "fmte      switches format to engineering\n"
					+ "fmth      switches format to hexadecimal (note that fractions are ignored)\n"
					+ "gt        pushes 1.0 if TOS is greater than NOS; pushes -1.0 otherwise\n"
					+ "help      displays this window\n"
					+ "inv       converts TOS to an integer and bitwise inverts it\n"
					+ "log       natural logarithm of TOS\n"
					+ "lt        pushes 1.0 if TOS is less than NOS; pushes -1.0 otherwise\n"
					+ "mul       multiplies TOS by NOS (use * for immediate multiply)\n"
					+ "neg       negates TOS\n"
					+ "or        converts TOS and NOS to integers and bitwise ors them\n"
					+ "pi        pushes pi (3.14159265358979323846)\n"
					+ "pow       raises NOS to TOS power\n"
					+ "r2d       converts TOS from radians to degrees\n"
					+ "rcp       reciprocal of TOS\n"
					+ "rem       remainder from dividing NOS by TOS\n"
					+ "rd        rotates down the top three items on the stack\n"
					+ "ru        rotates up the top three items on the stack\n"
					+ "rnd       rounds TOS to an integer\n"
					+ "rt        TOS root of NOS\n"
					+ "sfmtc     set the display format for currency\n"
					+ "sfmte     set the display format for engineering (exponential)\n"
					+ "sfmts     set the display format for engineering (standard)\n"
					+ "sgn       sign of TOS\n"
					+ "show      shows a list of the current custom commands\n"
					+ "sin       sine of TOS (TOS in radians)\n"
					+ "sqr       squares TOS\n"
					+ "sqrt      square root of TOS\n"
					+ "sub       subtracts TOS from NOS (use - for immediate subtract)\n"
					+ "swap      swaps TOS and NOS\n"
					+ "tan       tangent of TOS (TOS in radians)\n"
					+ "xor       converts TOS and NOS to integers and bitwise exclusive ors them\n"
					+ "\n"
					+ "\n"
					+ "In addition, the following may be used when defining new commands\n"
					+ "\n"
					+ "?         pops TOS and if > 0 then skips the next command\n"
					+ "%         pops TOS and if > 0 then terminates current command normally\n"
					+ "$         pops TOS and if > 0 then terminates current command as a failure\n";


}
