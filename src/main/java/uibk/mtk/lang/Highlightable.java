package uibk.mtk.lang;

/* *
 * A drawable object that a MathPanel highlights while the mouse is over it.
 */
public interface Highlightable {

	/**
	 * True if the panel pixel (x,y) lies on this object.
	 */
	public boolean highlightcontains(int x, int y);
}
