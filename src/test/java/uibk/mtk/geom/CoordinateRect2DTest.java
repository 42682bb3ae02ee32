/*
 * Checks that getArea returns a bit set of quadrant flags, so the combined AREA constants equal
 * the OR of their quadrants.
 */
package uibk.mtk.geom;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CoordinateRect2DTest {

	@Test
	public void theAreaHoldsTheFlagsOfTheQuadrantsItTouches() {
		int lower = new CoordinateRect2D(-1, 1, -2, -1).getArea();
		assertEquals(CoordinateRect2D.AREA_LOWERLEFT | CoordinateRect2D.AREA_LOWERRIGHT, lower);
		assertEquals(CoordinateRect2D.AREA_LOWER, lower);
		// The rectangle built with no arguments touches all four quadrants.
		int all = new CoordinateRect2D().getArea();
		assertEquals(CoordinateRect2D.AREA_UPPER | CoordinateRect2D.AREA_LOWER, all);
		assertEquals(CoordinateRect2D.AREA_ALL, all);
	}
}
