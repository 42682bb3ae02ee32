package uibk.mtk.geom;

import uibk.mtk.math.Rounder;

/* *
 * Class committed the minimum xy coordinates of
 * a two-dimensional rectangle
 */
public class CoordinateRect2D implements Cloneable {
	/**
	 * Holds the invariant xmin <= xmax and ymin <= ymax only at construction; the public fields
	 * can be set to break it afterwards.
	 */
	public double xmin;
	public double xmax;
	public double ymin;
	public double ymax;

	public static final int ROUND_X = 1;
	public static final int ROUND_Y = 2;
	public static final int ROUND_XY = 3;

	/**
	 * Quadrant flags are single bits (1, 2, 4, 8) so callers can test membership with a bitwise
	 * AND.
	 */
	public static final int AREA_UPPERRIGHT = 1;
	public static final int AREA_UPPERLEFT = 2;
	public static final int AREA_LOWERLEFT = 4;
	public static final int AREA_LOWERRIGHT = 8;
	public static final int AREA_UPPER = 3;
	public static final int AREA_LOWER = 12;
	public static final int AREA_RIGHT = 9;
	public static final int AREA_LEFT = 6;
	public static final int AREA_ALL = 15;

	/* *
	 *  Initializes a CoordinateRect2D object with the given values
	 */
	public CoordinateRect2D(double xmin, double xmax, double ymin, double ymax) {
		// Equal bounds are accepted, so a zero-width or zero-height rectangle is legal; NaN bounds
		// also pass because every comparison with NaN is false.
		if (xmax < xmin || ymax < ymin) {
			throw new IllegalArgumentException("");
		}
		this.xmin = xmin;
		this.xmax = xmax;
		this.ymin = ymin;
		this.ymax = ymax;
	}

	/* *
	 *  Initializes a CoordinateRect2D object with the values (-1,1,-1,1)
	 */
	public CoordinateRect2D() {
		this(-1, 1, -1, 1);
	}

	/* *
	 * Checks whether an x value is in the interval [xmin,xmax].
	 */
	public boolean xcontains(double x) {
		// Bounds are inclusive, so a value exactly on xmin or xmax counts as inside.
		if (x <= xmax && x >= xmin) {
			return true;
		} else {
			return false;
		}
	}

	/* *
	 * Checks whether an y value is in the interval [ymin,ymax].
	 */
	public boolean ycontains(double y) {
		if (y <= ymax && y >= ymin) {
			return true;
		} else {
			return false;
		}
	}

	/* *
	 * Checks whether rect is completely contained in this rectangle.
	 */
	public boolean contains(CoordinateRect2D rect) {
		// Inclusive on all sides: a rectangle equal to this one is contained.
		if (rect.xmin < this.xmin || rect.ymin < this.ymin
				|| rect.xmax > this.xmax || rect.ymax > this.ymax) {
			return false;
		}
		return true;
	}

	/* *
	 * Checks whether a point is contained in this coordinaterect
	 */
	public boolean contains(Punkt2D p) {
		if (this.xcontains(p.x) && this.ycontains(p.y)) {
			return true;
		} else {
			return false;
		}
	}

	/* *
	 * Checks whether a point is contained in this coordinaterect
	 */
	public boolean contains(double x, double y) {
		if (this.xcontains(x) && this.ycontains(y)) {
			return true;
		} else {
			return false;
		}
	}

	/* *
	 * Computes the X Ranges of this coordinaterect
	 */
	public double getXRange() {
		return this.xmax - this.xmin;
	}

	/* *
	 * Computes the Y Range of this coordinaterect
	 */
	public double getYRange() {
		return this.ymax - this.ymin;
	}

	/* *
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
		return "[xmin=" + xmin + ", " + "xmax=" + xmax + ", " + "ymin=" + ymin
				+ ", " + "ymax=" + ymax + "]";
	}

	/* *
	 * @see java.lang.Object#clone()
	 */
	public Object clone() {
		return new CoordinateRect2D(xmin, xmax, ymin, ymax);
	}

	/* *
	 * Combines two CoordinateRects, so that the resulting CoordinateRect is
	 * the minimal enclosing rectangle containing both recangles.
	 */
	public CoordinateRect2D combine(CoordinateRect2D rect) {
		// Each bound is taken independently, so the result also covers any gap between two
		// disjoint rectangles.
		double newxmin = this.xmin < rect.xmin ? this.xmin : rect.xmin;
		double newxmax = this.xmax > rect.xmax ? this.xmax : rect.xmax;
		double newymin = this.ymin < rect.ymin ? this.ymin : rect.ymin;
		double newymax = this.ymax > rect.ymax ? this.ymax : rect.ymax;
		return new CoordinateRect2D(newxmin, newxmax, newymin, newymax);
	}

	/**
	 * Widens the bounds selected by adjust (ROUND_X, ROUND_Y or ROUND_XY) outward to round values
	 * whose step is percent of the current range; for example a range of 0 to 50 with percent 10
	 * rounds to a step of 5.
	 */
	public void roundCoords(double percent, int adjust) {
		double newymin = this.ymin;
		double newymax = this.ymax;
		double newxmin = this.xmin;
		double newxmax = this.xmax;

		// Ranges are taken from the old bounds before any field changes, so rounding x does not
		// affect the step used for y.
		double distx = Math.abs((this.xmax - this.xmin) / 100 * percent);
		double disty = Math.abs((this.ymax - this.ymin) / 100 * percent);

		if ((adjust & ROUND_Y) == ROUND_Y) {
			newymax = Rounder.getUpperRoundValue(this.ymax, disty);
			newymin = Rounder.getLowerRoundValue(this.ymin, disty);
		}
		if ((adjust & ROUND_X) == ROUND_X) {
			newxmax = Rounder.getUpperRoundValue(this.xmax, distx);
			newxmin = Rounder.getLowerRoundValue(this.xmin, distx);
		}
		// Runs after rounding and overrides it: if the rounding step would carry a positive
		// minimum below zero, or a negative maximum above zero, the bound snaps to exactly 0 so
		// the axis is not overshot.
		if ((adjust & ROUND_Y) == ROUND_Y) {
			if (this.ymin > 0 && this.ymin - disty < 0) {
				newymin = 0;
			}
			if (this.ymax < 0 && this.ymax + disty > 0) {
				newymax = 0;
			}
		}
		if ((adjust & ROUND_X) == ROUND_X) {
			if (this.xmin > 0 && this.xmin - distx < 0) {
				newxmin = 0;
			}
			if (this.xmax < 0 && this.xmax + distx > 0) {
				newxmax = 0;
			}
		}
		// All four fields are assigned only at the end, so every check above reads the unrounded
		// values.
		this.ymin = newymin;
		this.ymax = newymax;
		this.xmin = newxmin;
		this.xmax = newxmax;
	}

	/**
	 * Returns AREA_* codes; the sign tests are inclusive at zero, so a rectangle touching an axis
	 * still counts as lying on one side of it.
	 */
	public int getArea() {
		if (this.ymin >= 0) {
			if (this.xmin >= 0) {
				return AREA_UPPERRIGHT;
			} else if (this.xmax <= 0) {
				return AREA_UPPERLEFT;
			} else {
				return AREA_UPPER;
			}
		} else if (this.ymax <= 0) {
			if (this.xmin >= 0) {
				return AREA_LOWERRIGHT;
			} else if (this.xmax <= 0) {
				return AREA_LOWERLEFT;
			} else {
				return AREA_LOWER;
			}
		} else {
			if (this.xmax <= 0) {
				return AREA_LEFT;
			} else if (this.xmin >= 0) {
				return AREA_RIGHT;
			} else {
				return AREA_ALL;
			}
		}
	}
}
