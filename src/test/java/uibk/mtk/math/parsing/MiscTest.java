/*
 * Checks Misc's parsers for comma-separated start values, plain or in brackets, and for integers
 * with optional bounds, including the InputException message for each bad input.
 */
package uibk.mtk.math.parsing;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

import uibk.mtk.lang.InputException;

public class MiscTest {

	@Test
	public void initialValues() throws InputException {
		// Surrounding blanks are ignored and each entry may be an expression, so 2*2 gives 4.
		assertArrayEquals(new double[] { 1, 2.5, 4 }, Misc.parseInitalValues(" 1,2.5,2*2 ", "iv"), 0);
		// A leading or doubled comma, a non-numeric entry and an empty string each give their own
		// message, which may embed the name passed in.
		String[][] cases = { { ",1", Messages.getString("ValuesMustBeEnteredSeparatedByComma") },
				{ "1,,2", Messages.getString("ValuesMustBeEnteredSeparatedByComma") },
				{ "x", Messages.getString("The") + "iv" + Messages.getString("MustBeEnteredSeparatedByComma") },
				{ "", Messages.getString("No") + "iv" + Messages.getString("defined") } };
		for (String[] c : cases) {
			try {
				Misc.parseInitalValues(c[0], "iv");
				fail(c[0]);
			} catch (InputException e) {
				assertEquals(c[1], e.getMessage());
			}
		}
		assertArrayEquals(new double[] { 1, 2 }, Misc.parseBracketInitalValues("(1,2)", "iv"), 0);
		// Blank input, with or without brackets, must throw; only the exception type is checked
		// here.
		for (String blank : new String[] { "( )", " " }) {
			try {
				Misc.parseBracketInitalValues(blank, "iv");
				fail(blank);
			} catch (InputException e) {
			}
		}
	}

	@Test
	public void integerValuesAndTheirBounds() throws InputException {
		assertEquals(7, Misc.parseIntegerValue("7", "k", 0, 10));
		assertEquals(-3, Misc.parseIntegerValue("-3", "k", null, null));
		// Each row holds the text, the lower and upper bound (null for none) and the message; 1.5
		// with lower bound 0 is expected to name natural numbers, x with no bounds integers.
		Object[][] cases = { { "", 0, null, "k" + Messages.getString("NotGiven") },
				{ "1.5", 0, null, "k" + Messages.getString("IsNotA") + Messages.getString("Natural") + Messages.getString("Number") },
				{ "x", null, null, "k" + Messages.getString("IsNotA") + Messages.getString("Integer") + Messages.getString("Number") },
				{ "-1", 0, null, "k" + Messages.getString("MustBePositive") },
				{ "1", null, -1, "k" + Messages.getString("MustBeNegative") },
				{ "11", 0, 10, "k" + Messages.getString("MustBeSmallerEqual") + 10 + Messages.getString("Sein4") },
				{ "3", 5, null, "k" + Messages.getString("MustBeLargerEqual") + 5 + Messages.getString("Sein5") } };
		for (Object[] c : cases) {
			try {
				Misc.parseIntegerValue((String) c[0], "k", (Integer) c[1], (Integer) c[2]);
				fail((String) c[0]);
			} catch (InputException e) {
				assertEquals(c[3], e.getMessage());
			}
		}
	}
}
