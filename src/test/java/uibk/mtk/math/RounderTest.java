/*
 * Checks that Rounder moves a value outward, up or down, to a rounder number chosen from the step
 * argument, and that a zero or NaN step returns the value unchanged.
 */
package uibk.mtk.math;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class RounderTest {

	@Test
	public void roundsOutwardToStepsOfOneTwoOrFiveTimesAPowerOfTen() {
		assertEquals(55, Rounder.getUpperRoundValue(51, 5), 1e-12);
		assertEquals(-5, Rounder.getLowerRoundValue(-1, 5), 1e-12);
		assertEquals(0.4, Rounder.getUpperRoundValue(0.31, 0.3), 1e-12);
		assertEquals(0.2, Rounder.getLowerRoundValue(0.31, 0.3), 1e-12);
		assertEquals(300, Rounder.getUpperRoundValue(201, 150), 1e-12);
		// In double arithmetic, 0.1+0.2 is slightly above 0.3, yet the expected result is still
		// 0.3 within 1e-12.
		assertEquals(0.3, Rounder.getUpperRoundValue(0.1 + 0.2, 0.1), 1e-12);
		assertEquals(1.37, Rounder.getUpperRoundValue(1.37, 0), 0);
		assertEquals(1.37, Rounder.getLowerRoundValue(1.37, Double.NaN), 0);
	}
}
