package uibk.mtk.lang;

import java.awt.event.MouseEvent;

/* *
 * A drawable object that shows a tooltip on a MathPanel.
 */
public interface ToolTipable {

	public boolean isToolTipEnabled();

	public void enableToolTip(boolean b);

	public void setToolTipText(String tooltip);

	/* *
	 * Returns true if the pixel (x,y) of the panel belongs to this object.
	 */
	public boolean tooltipcontains(int x, int y);

	/**
	 * Takes the event, so the text can depend on the mouse position.
	 */
	public String getToolTipText(MouseEvent ev);
}
