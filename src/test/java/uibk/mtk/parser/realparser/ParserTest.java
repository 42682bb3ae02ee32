/*
 * Evaluates expressions with Parser and checks precedence and associativity, functions,
 * comparisons and logic inside if, variable names containing operator characters, and
 * InputException messages for malformed input.
 */
package uibk.mtk.parser.realparser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

import uibk.mtk.lang.InputException;

public class ParserTest {

	private static double eval(Parser parser, String input) throws InputException {
		return parser.parseString(input).value();
	}

	private static double eval(String input) throws InputException {
		return eval(new Parser(), input);
	}

	@Test
	public void precedenceAndAssociativity() throws InputException {
		// Subtraction groups left, (1-2)-3 = -4; power groups right, 2^(3^2) = 512; unary minus
		// binds looser than power, -(2^2) = -4.
		assertEquals(-4, eval("1-2-3"), 0);
		assertEquals(512, eval("2^3^2"), 0);
		assertEquals(-4, eval("-2^2"), 0);
		assertEquals(1, eval("-2+3"), 0);
		assertEquals(12, eval("2*3!"), 0);
		assertEquals(14, eval("2+3*4"), 0);
		assertEquals(20, eval("(2+3)*4"), 0);
	}

	@Test
	public void functionsOfOneAndTwoArguments() throws InputException {
		assertEquals(4, eval("sqrt(16)"), 0);
		assertEquals(120, eval("fact(5)"), 0);
		// A factorial of a non-integer or a negative number gives NaN, not an error.
		assertEquals(Double.NaN, eval("fact(2.5)"), 0);
		assertEquals(Double.NaN, eval("(-1)!"), 0);
		assertEquals(Math.PI / 4, eval("atan2(1,1)"), 1e-15);
		assertEquals(5, eval("max(2,5)"), 0);
		assertEquals(2, eval("min(2,5)"), 0);
		assertEquals(Math.PI, eval("pi"), 0);
	}

	@Test
	public void ifWithComparisonsAndLogic() throws InputException {
		assertEquals(1, eval("if(2<3,1,0)"), 0);
		assertEquals(0, eval("if(3<=2,1,0)"), 0);
		// Comparisons give 1 when true and 0 when false; only 2=2 holds, so the sum is 1.
		assertEquals(1, eval("(2=2)+(2<>2)+(3>=4)+(3>4)"), 0);
		assertEquals(6, eval("if((1<2)and(3>=4),5,6)"), 0);
		assertEquals(5, eval("if((1<2)or(3>=4),5,6)"), 0);
		// Any nonzero condition, here 2, counts as true.
		assertEquals(7, eval("if(2,7,8)"), 0);
	}

	@Test
	public void registeredNamesWithOperatorCharactersAreOneWord() throws InputException {
		Parser parser = new Parser();
		// Registered names such as a(n-1) are read as one variable, not a call plus subtraction,
		// so 10-1 = 9; with blanks inside, 10+3 = 13.
		String[] names = { "n", "a(n-1)", "a(n-12)" };
		double[] values = { 3, 10, 1 };
		for (int i = 0; i < names.length; i++) {
			Variable v = new Variable(names[i]);
			v.setValue(values[i]);
			parser.addVariable(v);
		}
		assertEquals(9, eval(parser, "a(n-1)-a(n-12)"), 0);
		assertEquals(13, eval(parser, "a(n - 1) + n"), 0);
	}

	@Test
	public void errorsAreInputExceptionsWithTheirMessages() {
		// An unclosed bracket, a stray closing bracket, a missing operand and an unknown character
		// each produce a distinct message.
		String[][] cases = { { "foo+1", Messages.getString("Parser.24") + "foo" },
				{ "(1+2", "')" + Messages.getString("Parser.28") },
				{ "2)", Messages.getString("Parser.20") },
				{ "1+", Messages.getString("Parser.25") },
				{ "1+#", Messages.getString("Parser.26") } };
		for (String[] c : cases) {
			try {
				eval(c[0]);
				fail(c[0]);
			} catch (InputException e) {
				assertEquals(c[1], e.getMessage());
			}
		}
	}
}
