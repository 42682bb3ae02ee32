package uibk.mtk.lang;

import java.awt.event.MouseEvent;

/* *
 * A drawable object that can be dragged on a MathPanel.
 */
public interface Dragable {

	/**
	 * True if a drag from the panel pixel (x,y) should move this object.
	 */
	public boolean dragcontains(int x, int y);

	public boolean isDragEnabled();

	public void drag(MouseEvent ev);
}
