/*
 * Implements the calculator window: one editable entry field above three read-only fields that
 * show the top three stack values. Pressing Enter in the entry field calls actionPerformed. It
 * first tries push() to parse a number; failing that, text starting ": " defines a custom command,
 * "! " deletes one, and any other text is looked up by name in the cmds map and run. Command
 * objects call back into this frame (registered through Command.setFrame) for the stack, the
 * display format, nested commands and display refreshes. The window position, the format type, the
 * three DecimalFormats and the custom commands are read from Stacniac preferences at start-up, and
 * the format setters write changes back.
 */
package org.belrevo.stc;

import java.awt.Color;
import java.awt.Container;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.StringTokenizer;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.text.Keymap;

import org.belrevo.stc.cmd.About;
import org.belrevo.stc.cmd.AbsoluteValue;
import org.belrevo.stc.cmd.Add;
import org.belrevo.stc.cmd.And;
import org.belrevo.stc.cmd.ArcCosine;
import org.belrevo.stc.cmd.ArcSine;
import org.belrevo.stc.cmd.ArcTangent;
import org.belrevo.stc.cmd.Clear;
import org.belrevo.stc.cmd.Command;
import org.belrevo.stc.cmd.Cosine;
import org.belrevo.stc.cmd.Cube;
import org.belrevo.stc.cmd.CubeRoot;
import org.belrevo.stc.cmd.CustomCommand;
import org.belrevo.stc.cmd.DegreesToRadians;
import org.belrevo.stc.cmd.Divide;
import org.belrevo.stc.cmd.Drop;
import org.belrevo.stc.cmd.DropNext;
import org.belrevo.stc.cmd.Duplicate;
import org.belrevo.stc.cmd.DuplicateDown;
import org.belrevo.stc.cmd.E;
import org.belrevo.stc.cmd.Equal;
import org.belrevo.stc.cmd.Exponential;
import org.belrevo.stc.cmd.FormatCur;
import org.belrevo.stc.cmd.FormatDec;
import org.belrevo.stc.cmd.FormatEng;
import org.belrevo.stc.cmd.FormatHex;
import org.belrevo.stc.cmd.FormatSetCur;
import org.belrevo.stc.cmd.FormatSetEngE;
import org.belrevo.stc.cmd.FormatSetEngS;
import org.belrevo.stc.cmd.GreaterThan;
import org.belrevo.stc.cmd.Help;
import org.belrevo.stc.cmd.Invert;
import org.belrevo.stc.cmd.LessThan;
import org.belrevo.stc.cmd.Logarithm;
import org.belrevo.stc.cmd.Multiply;
import org.belrevo.stc.cmd.Negate;
import org.belrevo.stc.cmd.Or;
import org.belrevo.stc.cmd.Pi;
import org.belrevo.stc.cmd.Power;
import org.belrevo.stc.cmd.RadiansToDegrees;
import org.belrevo.stc.cmd.Reciprocal;
import org.belrevo.stc.cmd.Remainder;
import org.belrevo.stc.cmd.RollDown;
import org.belrevo.stc.cmd.RollUp;
import org.belrevo.stc.cmd.Root;
import org.belrevo.stc.cmd.Round;
import org.belrevo.stc.cmd.Show;
import org.belrevo.stc.cmd.Sign;
import org.belrevo.stc.cmd.Sine;
import org.belrevo.stc.cmd.Square;
import org.belrevo.stc.cmd.SquareRoot;
import org.belrevo.stc.cmd.Subtract;
import org.belrevo.stc.cmd.Swap;
import org.belrevo.stc.cmd.Tangent;
import org.belrevo.stc.cmd.Xor;

/**
 * Eager singleton that also acts as its own window, action and focus listener.
 */
public class MainFrame extends JFrame implements WindowListener,
		ActionListener, FocusListener {
	// layout numbers
	private static final int SEP_X = 10;

	private static final int SEP_Y = 10;

	private static final int SEP_Y2 = 5;

	private static final int WIDTH = 200;

	private static final int HEIGHT = 30;

	private static final int X1 = SEP_X;

	/**
	 * X2 = 10 + 200 + 10 = 220 is used as the frame width, not as the x of a second column.
	 */
	private static final int X2 = X1 + WIDTH + SEP_X;

	private static final int Y1 = SEP_Y;

	/**
	 * Each row steps by HEIGHT + SEP_Y2 = 35: Y2 = 45, Y3 = 80, Y4 = 115.
	 */
	private static final int Y2 = Y1 + HEIGHT + SEP_Y2;

	private static final int Y3 = Y2 + HEIGHT + SEP_Y2;

	private static final int Y4 = Y3 + HEIGHT + SEP_Y2;

	/**
	 * Frame height, taken together with X2 in setSize.
	 */
	private static final int Y5 = 185;

	// colours
	private static final Color COLOR_BACKGROUND = Color.white;

	/**
	 * The light tint marks the entry field as the only editable one.
	 */
	private static final Color COLOR_ENTRY = new Color(240, 248, 248);

	// singleton
	private static final MainFrame mf = new MainFrame();

	// singleton accessor
	public static MainFrame get() {
		return mf;
	}

	// fields
	private JTextField entry = null;

	private JTextField top = null;

	private JTextField second = null;

	private JTextField third = null;

	private Stack stack = null;

	/**
	 * These values are what gets stored under FORMAT_TYPE, so renumbering them changes the meaning
	 * of saved preferences.
	 */
	public static final int FMT_DEC = 0;

	public static final int FMT_HEX = 1;

	public static final int FMT_ENG = 2;

	public static final int FMT_CUR = 3;

	/**
	 * Selects the parsing rule in push() and the branch in format(). Any value not listed above
	 * displays as plain decimal.
	 */
	private int format;

	/**
	 * fmtS formats engineering values with magnitude in [0.001, 1000) and zero; fmtE formats all
	 * other engineering values; fmtC is used for currency.
	 */
	private DecimalFormat fmtS = null;

	private DecimalFormat fmtE = null;

	private DecimalFormat fmtC = null;

	/**
	 * Maps the name from getString() to its command, for both built-ins and custom commands. put
	 * replaces any earlier entry with the same name.
	 */
	private HashMap cmds = new HashMap();

	/**
	 * Holds the same CustomCommand objects that are also in cmds, in the order they were defined.
	 * deleteCommand must remove each one from both places.
	 */
	private ArrayList customs = null; // the user-defined CustomCommands

	/**
	 * Shared by every command run. actionPerformed resets both before each command typed by the
	 * user, but doCommand does not, so nested commands see the running values.
	 */
	public static int opCount = 0;

	public static boolean killCmd = false;

	// constructor
	private MainFrame() {
		super("Stacniac");
		// Fixed capacity of 100; Stack.push ignores values once it is full.
		stack = new Stack(100);
		// Done before any command object is created below, so commands can reach this frame.
		Command.setFrame(this);

		// init attributes
		this.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		this.addWindowListener(this);
		this.setSize(X2, Y5);
		Point p = (Point) Stacniac.getPref(Stacniac.WINDOW_POSITION);
		if (p != null)
			this.setLocation(p);
		this.setBackground(COLOR_BACKGROUND);
		Container contentpane = this.getContentPane();
		// With a null layout, every field is placed by the absolute bounds computed from the
		// layout constants.
		contentpane.setLayout(null);
		entry = new JTextField("");
		entry.setBackground(COLOR_ENTRY);
		entry.setBounds(X1, Y1, WIDTH, HEIGHT);
		entry.setHorizontalAlignment(SwingConstants.RIGHT);
		entry.addActionListener(this);
		entry.addFocusListener(this);
		contentpane.add(entry);
		top = new JTextField();
		top.setBounds(X1, Y2, WIDTH, HEIGHT);
		top.setEditable(false);
		top.setHorizontalAlignment(SwingConstants.RIGHT);
		top.addFocusListener(this);
		contentpane.add(top);
		second = new JTextField();
		second.setBounds(X1, Y3, WIDTH, HEIGHT);
		second.setEditable(false);
		second.setHorizontalAlignment(SwingConstants.RIGHT);
		second.addFocusListener(this);
		contentpane.add(second);
		third = new JTextField();
		third.setBounds(X1, Y4, WIDTH, HEIGHT);
		third.setEditable(false);
		third.setHorizontalAlignment(SwingConstants.RIGHT);
		third.addFocusListener(this);
		contentpane.add(third);
		// Tab cycles entry → top → second → third → entry.
		entry.setNextFocusableComponent(top);
		top.setNextFocusableComponent(second);
		second.setNextFocusableComponent(third);
		third.setNextFocusableComponent(entry);

		// If no format preference is stored, the display starts in decimal.
		Integer fmttype = (Integer) Stacniac.getPref(Stacniac.FORMAT_TYPE);
		if (fmttype == null) {
			format = FMT_DEC;
		} else {
			format = fmttype.intValue();
		}

		// Default engineering pattern: the "##0" integer part with an exponent in fmtE keeps
		// exponents at multiples of three. For example, 12345 displays as 12.345E3.
		fmtS = (DecimalFormat) Stacniac.getPref(Stacniac.FORMAT_ENGS);
		if (fmtS == null)
			fmtS = new DecimalFormat("##0.###");
		fmtE = (DecimalFormat) Stacniac.getPref(Stacniac.FORMAT_ENGE);
		if (fmtE == null)
			fmtE = new DecimalFormat("##0.###E0");
		fmtC = (DecimalFormat) Stacniac.getPref(Stacniac.FORMAT_CURR);
		if (fmtC == null)
			fmtC = new DecimalFormat("\u00A4#,###,###,##0.00;(\u00A4#,###,###,##0.00)");

		// Must come after format and the three DecimalFormats are set, since format() uses them.
		// The stack is empty here, so all three fields are cleared.
		updateDisplay();
		// The four operations registered with this keymap run as soon as their key is typed in the
		// entry field, without pressing Enter.
		Keymap km = entry.getKeymap();
		addCommand(new About());
		addCommand(new AbsoluteValue());
		addCommand(new Add(), km);
		addCommand(new And());
		addCommand(new ArcCosine());
		addCommand(new ArcSine());
		addCommand(new ArcTangent());
		addCommand(new Clear());
		addCommand(new Cosine());
		addCommand(new Cube());
		addCommand(new CubeRoot());
		addCommand(new DegreesToRadians());
		addCommand(new Divide(), km);
		addCommand(new Drop());
		addCommand(new DropNext());
		addCommand(new Duplicate());
		addCommand(new DuplicateDown());
		addCommand(new E());
		addCommand(new Equal());
		addCommand(new Exponential());
		addCommand(new FormatCur());
		addCommand(new FormatDec());
		addCommand(new FormatEng());
		addCommand(new FormatHex());
		addCommand(new FormatSetCur());
		addCommand(new FormatSetEngS());
		addCommand(new FormatSetEngE());
		addCommand(new GreaterThan());
		addCommand(new Help());
		addCommand(new Invert());
		addCommand(new LessThan());
		addCommand(new Logarithm());
		addCommand(new Multiply(), km);
		addCommand(new Negate());
		addCommand(new Or());
		addCommand(new Pi());
		addCommand(new Power());
		addCommand(new RadiansToDegrees());
		addCommand(new Reciprocal());
		addCommand(new Remainder());
		addCommand(new RollDown());
		addCommand(new RollUp());
		addCommand(new Root());
		addCommand(new Round());
		addCommand(new Show());
		addCommand(new Sign());
		addCommand(new Sine());
		addCommand(new Square());
		addCommand(new SquareRoot());
		addCommand(new Subtract(), km);
		addCommand(new Swap());
		addCommand(new Tangent());
		addCommand(new Xor());

		// Stored custom commands are registered after the built-ins, so name lookup in
		// actionPerformed finds them the same way.
		customs = (ArrayList) Stacniac.getPref(Stacniac.CUSTOM_CMDS);
		if (customs == null)
			customs = new ArrayList();

		for (Iterator i = customs.iterator(); i.hasNext();) {
			addCommand((CustomCommand) i.next());
		}
	}

	private void addCommand(Command cmd) {
		cmds.put(cmd.getString(), cmd);
	}

	/**
	 * Binds the command's own keystroke in the entry field's keymap as well as registering its
	 * name.
	 */
	private void addCommand(Command cmd, Keymap km) {
		cmds.put(cmd.getString(), cmd);
		km.addActionForKeyStroke(cmd.getKeyStroke(), cmd);
	}

	// for use by UI
	public String getCustomsAsString() {
		if (customs.isEmpty())
			return "<none>";
		StringBuffer buff = new StringBuffer();
		for (Iterator i = customs.iterator(); i.hasNext();) {
			buff.append(i.next());
			buff.append("\n");
		}
		return buff.toString();
	}

	public DecimalFormat getFormatS() {
		return fmtS;
	}

	public DecimalFormat getFormatE() {
		return fmtE;
	}

	public DecimalFormat getFormatC() {
		return fmtC;
	}

	/**
	 * Each setter stores its format in the preferences immediately, in addition to replacing the
	 * field.
	 */
	public void setFormatS(DecimalFormat p_fmtS) {
		fmtS = p_fmtS;
		Stacniac.setPref(Stacniac.FORMAT_ENGS, fmtS);
	}

	public void setFormatE(DecimalFormat p_fmtE) {
		fmtE = p_fmtE;
		Stacniac.setPref(Stacniac.FORMAT_ENGE, fmtE);
	}

	public void setFormatC(DecimalFormat p_fmtC) {
		fmtC = p_fmtC;
		Stacniac.setPref(Stacniac.FORMAT_CURR, fmtC);
	}

	/**
	 * Moves keyboard focus to the entry field every time the frame is shown, so typing goes
	 * straight into it.
	 */
	public void show() {
		super.show();
		entry.requestFocus();
	}

	// for use by Command
	public void setFormat(int p_format) {
		// An unchanged format skips both the preference write and the redraw.
		if (p_format != format) {
			format = p_format;

			Stacniac.setPref(Stacniac.FORMAT_TYPE, new Integer(format));

			updateDisplay();
		}
	}

	public ArrayList getCustoms() {
		return customs;
	}

	public Stack getStack() {
		return stack;
	}

	/**
	 * Method fail.
	 */
	public void fail() {
		Toolkit.getDefaultToolkit().beep();
	}

	/**
	 * Treats '-' as a sign when it starts a number or follows an exponent marker. An empty entry
	 * becomes "-", and "1e" becomes "1e-". Both cases return true; otherwise it returns false and
	 * leaves the text as it was.
	 */
	public boolean unaryMinus() {
		// test for unary minus
		String text = entry.getText();
		if (text.equals("")) {
			entry.setText("-");
			return true;
		} else if (text.endsWith("e") || text.endsWith("E")) {
			entry.setText(text + "-");
			return true;
		}
		return false;
	}

	public void actionPerformed(ActionEvent e) {
		// Numbers take priority, so a custom command whose name parses as a number can never be
		// run from the entry field.
		if (push())
			updateDisplay();
		else {
			// definitely not a number
			String text = entry.getText();
			// The prefixes include the space, so ":x" is looked up as a command name and is not a
			// definition.
			if (text.startsWith(": "))
				defineCommand(text);
			else if (text.startsWith("! "))
				deleteCommand(text);
			else if (cmds.containsKey(text)) {
				Command cmd = (Command) cmds.get(text);
				// Resets the shared counters before each command the user types.
				killCmd = false;
				opCount = 0;
				// Commands are invoked with a null event, so they must not read it.
				cmd.actionPerformed(null);
				entry.setText("");
			} else {
				fail();
				entry.setText("");
			}
		}
	}

	/**
	 * In hex mode, "ff" pushes 255.0, while "0xff" and "1.5" fail to parse. Otherwise
	 * Double.parseDouble also accepts forms such as "1e3", "NaN" and "Infinity", and it ignores
	 * surrounding whitespace. An empty entry throws and so returns false. The method returns true
	 * even when the stack is full and the value is dropped.
	 */
	public boolean push() {
		try {
			double check;
			if (format == FMT_HEX) {
				check = Long.parseLong(entry.getText(), 16);
			} else {
				check = Double.parseDouble(entry.getText());
			}
			stack.push(check);
			entry.setText("");
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	// for use by Command
	public boolean doCommand(String cmdstr) {
		Command cmd = (Command) cmds.get(cmdstr);
		if (cmd == null) {
			return false;
		}
		cmd.actionPerformed(null);
		return true;
	}

	/**
	 * Expects ": name count body...", with at least one body token. For ": sq2 1 dup mul", the
	 * name is sq2, the count is 1 and the body is [dup, mul]. Tokens are split on spaces only.
	 */
	private void defineCommand(String cmdstr) {
		StringTokenizer st = new StringTokenizer(cmdstr, " ");
		if (st.countTokens() < 4) {
			showError("Too few tokens!");
		} else {
			st.nextToken(); // skip colon
			String cmdname = st.nextToken();
			if (cmds.containsKey(cmdname)) {
				showError("Command already exists!");
			} else {
				try {
					int count = Integer.parseInt(st.nextToken());
					// A negative count is sent to the same error as a non-numeric one.
					if (count < 0)
						throw new NumberFormatException();
					// Inside this block the local array named cmds hides the map field. addCommand
					// below still updates the field, because it is a separate method.
					String cmds[] = new String[st.countTokens()];
					for (int i = 0; i < cmds.length; i++) {
						cmds[i] = st.nextToken();
					}
					CustomCommand cc = new CustomCommand(cmdname, count, cmds);
					customs.add(cc);
					addCommand(cc);
					// The entry is cleared only on success, so after an error the user can edit
					// the text and try again.
					entry.setText("");
				} catch (NumberFormatException e) {
					showError("Invalid stack count!");
				}
			}
		}
	}

	/**
	 * Expects "! name". Only custom commands can be removed; built-ins are refused.
	 */
	private void deleteCommand(String cmdstr) {
		StringTokenizer st = new StringTokenizer(cmdstr, " ");
		if (st.countTokens() < 2) {
			showError("Too few tokens!");
		} else {
			st.nextToken(); // skip excl
			String cmdname = st.nextToken();
			if (cmds.containsKey(cmdname)) {
				Command cc = (Command) cmds.get(cmdname);
				if (cc instanceof CustomCommand) {
					cmds.remove(cmdname);
					// Removes by index of the very object taken from the map, keeping customs in
					// step with cmds.
					int i = customs.indexOf(cc);
					customs.remove(i);
					entry.setText("");
				} else {
					showError("Cannot delete built-in commands!");
				}
			} else {
				showError("Command not found!");
			}
		}
	}

	private void showError(String message) {
		JOptionPane.showMessageDialog(this, message, "Error", JOptionPane.ERROR_MESSAGE, null);
	}

	public void windowActivated(WindowEvent e) {
	}

	public void windowClosed(WindowEvent e) {
	}

	public void windowDeactivated(WindowEvent e) {
	}

	public void windowDeiconified(WindowEvent e) {
	}

	public void windowIconified(WindowEvent e) {
	}

	public void windowOpened(WindowEvent e) {
	}

	public void windowClosing(WindowEvent e) {
		Stacniac.doQuit();
	}

	/**
	 * Selecting the whole text when a field gains focus lets the user copy a displayed stack value
	 * at once.
	 */
	public void focusGained(FocusEvent e) {
		JTextField tf = (JTextField) e.getSource();
		tf.selectAll();
	}

	public void focusLost(FocusEvent e) {
	}

	/**
	 * peek(0) is the top of the stack; fields below the current stack depth are blanked.
	 */
	public void updateDisplay() {
		switch (stack.getSize()) {
		case 0:
			top.setText("");
			second.setText("");
			third.setText("");
			break;
		case 1:
			top.setText(format(stack.peek(0)));
			second.setText("");
			third.setText("");
			break;
		case 2:
			top.setText(format(stack.peek(0)));
			second.setText(format(stack.peek(1)));
			third.setText("");
			break;
		default:
			top.setText(format(stack.peek(0)));
			second.setText(format(stack.peek(1)));
			third.setText(format(stack.peek(2)));
		}
	}

	private String format(double val) {
		// NaN and infinities are shown as Java prints them, bypassing the hex and pattern
		// formatters.
		if (Double.isNaN(val) || Double.isInfinite(val))
			return Double.toString(val);
		switch (format) {
		case FMT_HEX:
			// Rounds first, so 2.5 displays as "0x3". Negative values show as 64-bit two's
			// complement, so -1 displays as "0xffffffffffffffff".
			return "0x" + Long.toHexString(Math.round(val));
		case FMT_ENG:
			// For example, 0.5 and 0 use fmtS, while 1234.5 and 0.0001 use fmtE.
			if ((val == 0) || ((Math.abs(val) < 1000) && (Math.abs(val) >= 0.001)))
				return fmtS.format(val);
			else
				return fmtE.format(val);
		case FMT_CUR:
			return fmtC.format(val);
		case FMT_DEC:
		default:
			return Double.toString(val);
		}
	}

}
