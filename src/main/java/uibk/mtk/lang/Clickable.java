package uibk.mtk.lang;

import java.awt.event.MouseEvent;

/* *
 * A drawable object that a MathPanel informs of clicks on it.
 */
public interface Clickable {

	/**
	 * True if the panel pixel (x,y) hits this object.
	 */
	public boolean clickcontains(int x, int y);

	public void click(MouseEvent ev);
}
