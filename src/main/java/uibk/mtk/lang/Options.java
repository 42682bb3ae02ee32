package uibk.mtk.lang;

import java.awt.Color;
import java.awt.Graphics2D;

/* Short description:
 * Interface for the setting of an Options Scheme for Classes that should be possible to change their color appearance
 * You can use instances of this interface to specifiy an standard color scheme
 */
public interface Options {

	/* *
	 * This Color scheme is used for the background of a Component
	 * @return a Color as background color
	 */
	public Color getBackgroundColor();

	/* *
	 * This Color scheme is used for all items of a Component that should be drawn
	 * @return a Color as standard color
	 */
	public Color getComponentsColor();
	
	/* *
	 * Sets the RenderingHints of this options object for a certain graphics object.
	 * @param g2 the graphics object to set the hints into
	 */
	public void setRenderingHints(Graphics2D g2);
}
