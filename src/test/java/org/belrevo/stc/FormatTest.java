/*
 * Checks the hex, engineering, currency and decimal display formats, and the dialogs that edit
 * format patterns. Each pattern dialog's message is an array whose second element is the pattern's
 * text field, which field(d) reads. After each test, decimal is restored for the other classes
 * that share the application.
 */
package org.belrevo.stc;

import static org.belrevo.stc.Driver.calc;
import static org.belrevo.stc.Driver.enter;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.text.DecimalFormatSymbols;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Jobs 9 and 10: display formats and their patterns. */
class FormatTest {
	@BeforeAll
	static void start() throws Exception {
		Driver.start();
	}

	@AfterEach
	void backToDecimal() throws Exception {
		enter("fmtd");
	}

	@Test
	void displayFormatsAreShownAndStored() throws Exception {
		calc("255");
		enter("fmth");
		assertEquals("0xff", Driver.field(1).getText());
		// The chosen format is already in the prefs file before any quit.
		assertEquals(Integer.valueOf(MainFrame.FMT_HEX), Driver.savedPrefs(Driver.home).get("format_type"));
		// In hex mode, "1a" is read as hex 26 and shown as 0x1a.
		enter("1a");
		assertEquals("0x1a", Driver.field(1).getText());
		enter("fmte");
		// Engineering format keeps the exponent a multiple of three: 0.0005 = 500E-6.
		assertEquals("500E-6", calc("0.0005"));
		String c = new DecimalFormatSymbols().getCurrencySymbol();
		enter("fmtc");
		assertEquals(c + "1,234.50", calc("1234.5"));
		assertEquals("(" + c + "2.00)", calc("-2"));
		enter("fmtd");
		assertEquals("-2.0", Driver.field(1).getText());
	}

	private static JDialog open(String cmd, String title, String pattern) throws Exception {
		JDialog d = Driver.enterForDialog(cmd);
		assertEquals(title, d.getTitle());
		assertEquals(pattern, field(d).getText());
		return d;
	}

	private static JTextField field(JDialog d) {
		return (JTextField) ((Object[]) Driver.pane(d).getMessage())[1];
	}

	@Test
	void patternDialogsChangeOrKeepThePattern() throws Exception {
		enter("fmte");
		calc("12.34");
		JDialog d = open("sfmts", "Engineering Simple Format", MainFrame.get().getFormatS().toPattern());
		field(d).setText("#0.0");
		Driver.close(d, JOptionPane.OK_OPTION);
		assertEquals("12.3", Driver.field(1).getText());

		String eng = MainFrame.get().getFormatE().toPattern();
		d = open("sfmte", "Engineering Exponential Format", eng);
		// Closing with OK on an invalid pattern keeps the old one, and no other dialog appears.
		field(d).setText("#.#.#");
		Driver.close(d, JOptionPane.OK_OPTION);
		assertEquals(eng, MainFrame.get().getFormatE().toPattern());

		String cur = MainFrame.get().getFormatC().toPattern();
		d = open("sfmtc", "Currency Format", cur);
		field(d).setText("#0.0");
		Driver.close(d, JOptionPane.CANCEL_OPTION);
		assertEquals(cur, MainFrame.get().getFormatC().toPattern());
	}
}
