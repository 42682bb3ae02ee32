/*
 * Checks Scene2D through a 400 by 300 MathPanel2D: the limits map into the margins for the panel's
 * current size, setLimits rounds outward unless x is kept, ensureLimits widens only when needed,
 * and a zero-width range is widened.
 */
package uibk.mtk.draw2d.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

import uibk.mtk.geom.CoordinateRect2D;

public class Scene2DTest {

	private MathPanel2D panel;
	private Scene2D scene;

	@Before
	public void setUp() {
		panel = new MathPanel2D();
		panel.setSize(400, 300);
		scene = panel.getScene2d();
	}

	private static void assertLimits(double xmin, double xmax, double ymin, double ymax, CoordinateRect2D r) {
		assertEquals(xmin, r.xmin, 1e-12);
		assertEquals(xmax, r.xmax, 1e-12);
		assertEquals(ymin, r.ymin, 1e-12);
		assertEquals(ymax, r.ymax, 1e-12);
	}

	@Test
	public void mapsTheLimitsInsideTheMarginsForTheCurrentSize() {
		// These limits are already round, so x 0..10 maps to pixels 50..380 and y 5..0 maps to
		// pixels 20..275.
		scene.setLimits(new CoordinateRect2D(0, 10, 0, 5));
		assertEquals(Scene2D.MARGIN_LEFT, scene.xToPixel(0));
		assertEquals(400 - Scene2D.MARGIN_RIGHT, scene.xToPixel(10));
		assertEquals(Scene2D.MARGIN_TOP, scene.yToPixel(5));
		assertEquals(300 - Scene2D.MARGIN_BOTTOM, scene.yToPixel(0));
		assertTrue(scene.yToPixel(1) > scene.yToPixel(2));
		// No new setLimits call is needed, since each mapping call reads the panel's size again.
		panel.setSize(600, 500);
		assertEquals(600 - Scene2D.MARGIN_RIGHT, scene.xToPixel(10));
		assertEquals(500 - Scene2D.MARGIN_BOTTOM, scene.yToPixel(0));
	}

	@Test
	public void setLimitsRoundsOutwardUnlessXIsKept() {
		// x 1..41 is expected to round out to 0..42 and y 0.3..9.7 to 0..10; with x kept, only y
		// changes.
		scene.setLimits(new CoordinateRect2D(1, 41, 0.3, 9.7));
		assertLimits(0, 42, 0, 10, scene.getLimits());
		scene.enableRoundX(false);
		scene.setLimits(new CoordinateRect2D(1, 41, 0.3, 9.7));
		assertLimits(1, 41, 0, 10, scene.getLimits());
	}

	@Test
	public void ensureLimitsWidensOnlyAsFarAsNeeded() {
		scene.enableRoundX(false);
		scene.setLimits(new CoordinateRect2D(0, 40, 0, 1));
		// This rectangle already lies inside the limits, so they stay as they are.
		scene.ensureLimits(new CoordinateRect2D(0, 20, 0.5, 0.8));
		assertLimits(0, 40, 0, 1, scene.getLimits());
		// x 50 and y -0.3 stick out, so the limits grow to cover them; the expected result shows
		// no extra rounding.
		scene.ensureLimits(new CoordinateRect2D(0, 50, -0.3, 1));
		assertLimits(0, 50, -0.3, 1, scene.getLimits());
	}

	@Test
	public void aRangeOfWidthZeroStillShowsItsPointsInside() {
		scene.enableRoundX(false);
		// The limits are widened by 1 on each side, so point (3,5) maps strictly inside the
		// margins instead of dividing by a zero range.
		scene.setLimits(new CoordinateRect2D(3, 3, 5, 5));
		CoordinateRect2D limits = scene.getLimits();
		assertTrue(limits.xmin < 3 && limits.xmax > 3 && limits.ymin < 5 && limits.ymax > 5);
		int x = scene.xToPixel(3);
		int y = scene.yToPixel(5);
		assertTrue(x > Scene2D.MARGIN_LEFT && x < 400 - Scene2D.MARGIN_RIGHT);
		assertTrue(y > Scene2D.MARGIN_TOP && y < 300 - Scene2D.MARGIN_BOTTOM);
	}
}
