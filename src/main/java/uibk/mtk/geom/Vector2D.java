package uibk.mtk.geom;

/* *
 * A vector of the two-dimensional real plane; it has the operations of a point.
 */
public class Vector2D extends Punkt2D {

	/**
	 * The coordinates go to Punkt2D, so a Vector2D can stand where a point is expected.
	 */
	public Vector2D(double x, double y) {
		super(x, y);
	}
}
