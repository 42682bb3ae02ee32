package uibk.mtk.geom;

import java.util.Vector;

/* *
 * Geometric helpers.
 */
public final class GeomUtil {

	private GeomUtil() {
	}

	/* *
	 * The smallest rectangle holding every Punkt2D of points; null entries are skipped.
	 */
	public static CoordinateRect2D getLimits2D(Vector points) {
		// The first point sets all four bounds. With no non-null point, the bounds stay infinite
		// and min lies above max.
		double xmin = Double.POSITIVE_INFINITY, xmax = Double.NEGATIVE_INFINITY;
		double ymin = Double.POSITIVE_INFINITY, ymax = Double.NEGATIVE_INFINITY;
		for (int i = 0; i < points.size(); i++) {
			// Every non-null entry must be a Punkt2D, or the cast throws.
			Punkt2D p = (Punkt2D) points.elementAt(i);
			if (p == null) {
				continue;
			}
			xmin = Math.min(xmin, p.x);
			xmax = Math.max(xmax, p.x);
			ymin = Math.min(ymin, p.y);
			ymax = Math.max(ymax, p.y);
		}
		return new CoordinateRect2D(xmin, xmax, ymin, ymax);
	}
}
