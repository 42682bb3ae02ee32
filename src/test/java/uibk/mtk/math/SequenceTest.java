/*
 * Parses formulas in the index n with SequenceParser and checks the terms Sequence.compute
 * returns, the formula text it keeps, and the exception messages for bad index ranges, wrong start
 * values and failing terms.
 */
package uibk.mtk.math;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

import uibk.mtk.math.parsing.SequenceParser;

public class SequenceTest {

	private static Sequence parse(String formula) throws Exception {
		return new SequenceParser().parse(formula, "n");
	}

	@Test
	public void theSixExamplesComputeTheirTerms() throws Exception {
		// Each row holds the formula, its start values (null for an explicit formula) and the
		// expected terms from index 0, with the start values first, e.g. 1,1 then 2,3,5.
		Object[][] examples = {
				{ "2.9*a(n-1)*(1-a(n-1))", new double[] { 0.8 }, new double[] { 0.8, 2.9 * 0.8 * 0.2 } },
				{ "3.99*a(n-1)*(1-a(n-1))", new double[] { 0.4 }, new double[] { 0.4, 3.99 * 0.4 * 0.6 } },
				{ "a(n-1)+a(n-2)", new double[] { 1, 1 }, new double[] { 1, 1, 2, 3, 5 } },
				{ "1/(n+1)", null, new double[] { 1, 0.5, 1.0 / 3 } },
				{ "a(n-1)-a(n-3)", new double[] { 1, 1, 1 }, new double[] { 1, 1, 1, 0, -1, -2, -2 } },
				{ "1/a(n-1)+a(n-1)/2", new double[] { 1 }, new double[] { 1, 1.5, 1.0 / 1.5 + 0.75 } } };
		for (Object[] example : examples) {
			Sequence sequence = parse((String) example[0]);
			double[] expected = (double[]) example[2];
			assertArrayEquals((String) example[0], expected,
					sequence.compute((double[]) example[1], 0, expected.length - 1), 1e-12);
			assertEquals(example[0], sequence.getFormula());
		}
	}

	@Test
	public void computeReturnsTheRequestedRange() throws Exception {
		// Indices 2 to 4 of the Fibonacci rule give only that slice, 2,3,5; the start values fill
		// indices 0 and 1.
		assertArrayEquals(new double[] { 2, 3, 5 },
				parse("a(n-1)+a(n-2)").compute(new double[] { 1, 1 }, 2, 4), 0);
		assertArrayEquals(new double[] { 2 },
				parse("a(n-1)-a(n-3)").compute(new double[] { 1, 2, 3 }, 1, 1), 0);
		assertArrayEquals(new double[] { 9, 16 }, parse("n^2").compute(null, 3, 4), 0);
	}

	@Test
	public void checkRejectsBadInput() throws Exception {
		// Each row holds the formula, the start values, the first and last index, and the expected
		// message, e.g. a rule reaching back three terms given two start values reports 3.
		Object[][] cases = {
				{ "n", null, 0, -1, Messages.getString("Sequence.1") },
				{ "n", null, -1, 3, Messages.getString("Sequence.2") },
				{ "n", null, 4, 3, Messages.getString("Sequence.3") },
				{ "n", new double[] { 1 }, 0, 3, Messages.getString("Sequence.10") },
				{ "a(n-1)-a(n-3)", new double[] { 1, 1 }, 0, 3,
						Messages.getString("Sequence.5") + 3 + Messages.getString("Sequence.6") },
				{ "a(n-1)/2", new double[] { 1, 1 }, 0, 3, Messages.getString("Sequence.9") },
				{ "a(n-1)/2", new double[] { 1 }, 0, 1001, Messages.getString("Sequence.11") + 1000 },
				{ "n", null, 5, 1006, Messages.getString("Sequence.15") + 1000 },
				{ "1/n", null, 0, 3, Messages.getString("Sequence.17") + Messages.getString("Sequence.18") },
				{ "0/n", null, 0, 3, Messages.getString("Sequence.19") } };
		for (Object[] c : cases) {
			try {
				parse((String) c[0]).compute((double[]) c[1], (Integer) c[2], (Integer) c[3]);
				fail((String) c[4]);
			} catch (Exception e) {
				assertEquals(c[4], e.getMessage());
			}
		}
		// Indices 5 to 1005 are 1001 terms and are accepted, while 5 to 1006 above fails with the
		// limit 1000.
		assertEquals(1001, parse("n").compute(null, 5, 1005).length);
	}
}
