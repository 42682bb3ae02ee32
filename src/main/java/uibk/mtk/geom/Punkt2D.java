package uibk.mtk.geom;

import java.awt.Point;

import uibk.mtk.math.MathUtil;

/* *
 * Datastructure for Points in the two-dimensional real coordinate system
 * NOTE, that the variables are public an therefore can be changed from the
 * outside.
 */
public class Punkt2D {
	public double x;
	public double y;

	public Punkt2D(double x, double y) {
		this.x = x;
		this.y = y;
	}

	/* *
	 * Initializes a new object using the value <b>(0,0)</b>
	 */
	public Punkt2D() {
	}

	/* *
	 * Initializes a new object using the values of a java.awt.Point object
	 */
	public Punkt2D(Point p) {
		this.x = p.x;
		this.y = p.y;
	}

	public Punkt2D(Punkt2D p) {
		this.x = p.x;
		this.y = p.y;
	}

	/* *
	 * Adds the given Point
	 */
	public Punkt2D add(Punkt2D b) {
		return new Punkt2D(x + b.x, y + b.y);
	}

	/* *
	 * Subtracts the given Point
	 */
	public Punkt2D sub(Punkt2D b) {
		return new Punkt2D(x - b.x, y - b.y);
	}

	/* *
	 * @param a
	 * @return new Punkt2D
	 */
	public static Punkt2D inverse(Punkt2D a) {
		return new Punkt2D(-a.x, -a.y);
	}

	public void setLocation(Punkt2D p) {
		this.x = p.x;
		this.y = p.y;
	}

	public void setLocation(double x, double y) {
		this.x = x;
		this.y = y;
	}
	
	/* *
	 * Multiplies whith <b>s</b>, and returns the result as new point object.
	 * The original object remains unchanged.
	 */
	public Punkt2D scale(double s) {
		Punkt2D b = new Punkt2D();
		b.x = this.x * s;
		b.y = this.y * s;
		return b;
	}

	/* *
	 * The original object is changed !
	 */
	public void scaleself(double s) {
		this.x *= s;
		this.y *= s;
	}

	/* *
	 * DotProd
	 */
	public double dotProd(Punkt2D b) {
		return x * b.x + y * b.y;
	}

	/* *
	 * @return norm
	 */
	public double norm() {
		// Delegates to MathUtil.hypot rather than computing sqrt(x*x + y*y) inline.
		return MathUtil.hypot(x, y);
	}

	/* *
	 * @return quadnorm
	 */
	public double quadnorm() {
		return x * x + y * y;
	}

	/* *
	 * returns a String. 
	 */
	public String toString() {
		return "(" + x + "," + y + ")";
	}

	/* *
	 * Normalizes this point
	 */
	public void normalize() {
		// A zero-length point yields NaN coordinates (0/0); check isReal() afterwards if that can
		// occur.
		double n = norm();
		x /= n;
		y /= n;
	}

	/**
	 * False if either coordinate is NaN or infinite.
	 */
	public boolean isReal() {
		if (isNaN() || isInfinite()) {
			return false;
		}
		return true;
	}

	public boolean isInfinite() {
		if (Double.isInfinite(x) || Double.isInfinite(y)) {
			return true;
		}
		return false;
	}

	public boolean isNaN() {
		if (Double.isNaN(x) || Double.isNaN(y)) {
			return true;
		}
		return false;
	}

	public Vector2D toVector() {
		return new Vector2D(x, y);
	}

	public Object clone() {
		return new Punkt2D(x, y);
	}
}
