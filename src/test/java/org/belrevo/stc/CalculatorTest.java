/*
 * Checks the calculator through its entry field: number entry, keys that act while typing, and the
 * named arithmetic, scientific, stack, comparison and bitwise commands. Driver.calc clears the
 * shared application's stack, enters the tokens and returns the top row, and rows joins the three
 * display rows, top first. The decimal format set once before the tests makes values read like
 * "3.0".
 */
package org.belrevo.stc;

import static org.belrevo.stc.Driver.calc;
import static org.belrevo.stc.Driver.enter;
import static org.belrevo.stc.Driver.rows;
import static org.belrevo.stc.Driver.type;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Jobs 2 to 8: numbers, immediate keys, and the arithmetic, stack and bitwise commands. */
class CalculatorTest {
	@BeforeAll
	static void start() throws Exception {
		Driver.start();
		enter("fmtd");
	}

	@Test
	void numbersShowTopFirstAndUnknownWordsLeaveTheStack() throws Exception {
		calc("3", "4.5", "1e3");
		assertEquals("1000.0|4.5|3.0", rows());
		enter("foo");
		assertEquals("1000.0|4.5|3.0", rows());
		// An unknown word changes no row, but it still empties the entry field.
		assertEquals("", Driver.field(0).getText());
	}

	@Test
	void immediateKeysActWithoutEnter() throws Exception {
		calc("3");
		// With 3 on the stack, typing + after "4" enters the 4 and adds at once, giving 3 + 4 = 7,
		// then 7 * 3 = 21 and 21 / 7 = 3.
		type("4", '+');
		assertEquals("7.0||", rows());
		type("3", '*');
		assertEquals("21.0||", rows());
		type("7", '/');
		assertEquals("3.0||", rows());
		calc("10");
		type("4", '-');
		assertEquals("6.0||", rows());
		// A minus typed on an empty entry, or right after an exponent "e", stays in the text as a
		// sign, so the stack keeps 6.0.
		type("", '-');
		assertEquals("-", Driver.field(0).getText());
		type("1.5e", '-');
		assertEquals("1.5e-", Driver.field(0).getText());
		assertEquals("6.0||", rows());
	}

	@Test
	void arithmeticByName() throws Exception {
		assertEquals("6.0", calc("10", "4", "sub"));
		assertEquals("2.0", calc("6", "3", "div"));
		// rem keeps the dividend's sign, since -7 = -2 * 3 - 1 gives -1, and rnd rounds the half
		// value 2.5 down to 2.0.
		assertEquals("-1.0", calc("-7", "3", "rem"));
		assertEquals("1024.0", calc("2", "10", "pow"));
		assertEquals("3.0", calc("27", "3", "rt"));
		assertEquals("-2.0", calc("-8", "cbrt"));
		assertEquals("2.0", calc("2.5", "rnd"));
		assertEquals("5.0", calc("2", "3", "add"));
		assertEquals("6.0", calc("2", "3", "mul"));
		assertEquals("-5.0", calc("5", "neg"));
		assertEquals("5.0", calc("-5", "abs"));
		assertEquals("0.25", calc("4", "rcp"));
		assertEquals("9.0", calc("3", "sqr"));
		assertEquals("-8.0", calc("-2", "cub"));
		assertEquals("-1.0", calc("-3", "sgn"));
		assertEquals("-4.0", calc("-4", "sqrt"));
		assertEquals("5.0", calc("5", "add"));
	}

	@Test
	void scientificCommandsAndConstants() throws Exception {
		assertEquals("3.141592653589793", calc("180", "d2r"));
		assertEquals("180.0", calc("pi", "r2d"));
		assertEquals("1.0", calc("0", "cos"));
		assertEquals("0.0", calc("0", "sin"));
		assertEquals("0.0", calc("0", "tan"));
		assertEquals("1.5707963267948966", calc("1", "asin"));
		assertEquals("0.0", calc("1", "acos"));
		assertEquals("0.7853981633974483", calc("1", "atan"));
		assertEquals("2.718281828459045", calc("1", "exp"));
		assertEquals("1.0", calc("e", "log"));
	}

	@Test
	void stackCommands() throws Exception {
		// rd brings the bottom value to the top, so 3,2,1 (top first) becomes 1,3,2. ru sends the
		// top value to the bottom. With only two values, rd acts as a swap.
		calc("1", "2", "3", "rd");
		assertEquals("1.0|3.0|2.0", rows());
		calc("1", "2", "3", "ru");
		assertEquals("2.0|1.0|3.0", rows());
		calc("1", "2", "swap");
		assertEquals("1.0|2.0|", rows());
		calc("1", "2", "dd");
		assertEquals("2.0|1.0|2.0", rows());
		calc("1", "dup");
		assertEquals("1.0|1.0|", rows());
		calc("1", "2", "drop");
		assertEquals("1.0||", rows());
		calc("1", "2", "dn");
		assertEquals("2.0||", rows());
		calc("1", "2", "clr");
		assertEquals("||", rows());
		calc("1", "2", "rd");
		assertEquals("2.0|1.0|", rows());
	}

	@Test
	void comparisonsKeepTheirOperands() throws Exception {
		// Comparisons push 1.0 for true and -1.0 for false above both operands, and gt tests TOS >
		// NOS, so "2 5 gt" is true.
		calc("2", "5", "gt");
		assertEquals("1.0|5.0|2.0", rows());
		assertEquals("-1.0", calc("5", "2", "gt"));
		assertEquals("1.0", calc("5", "2", "lt"));
		assertEquals("1.0", calc("3", "3", "eq"));
		assertEquals("-1.0", calc("3", "4", "eq"));
	}

	@Test
	void bitwiseCommands() throws Exception {
		assertEquals("7.0", calc("5", "3", "or"));
		assertEquals("6.0", calc("5", "3", "xor"));
		assertEquals("2.0", calc("6", "3", "and"));
		// inv is the bitwise complement: ~5 = -6.
		assertEquals("-6.0", calc("5", "inv"));
	}
}
