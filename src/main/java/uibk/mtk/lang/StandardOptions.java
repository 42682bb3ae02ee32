/*
 * Supplies a fixed color scheme and rendering hints through the Options interface, and has a
 * static step that switches Swing to the system look and feel. When that look and feel reports the
 * ID "Windows", several widget background defaults in UIManager are set to the component color
 * this scheme returns.
 */
package uibk.mtk.lang;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.UIManager;

/* Short description:
 * Standard color scheme.
 */
public final class StandardOptions implements Options {

	/**
	 * Light gray returned by getComponentsColor and also written as widget background under the
	 * Windows look and feel.
	 */
	private static final Color COMPONENTSCOLOR = new Color(230,230,230);
	
	public static final Color BACKGROUNDCOLOR = new Color(241,241,229);
	

	public StandardOptions() {
	
	}
	
	public Color getBackgroundColor() {
		return BACKGROUNDCOLOR;
	}
	
	public Color getComponentsColor() {
		return COMPONENTSCOLOR;
	}
	
	/* *
	 * @see uibk.mtk.lang.Options#setRenderingHints(java.awt.Graphics2D)
	 */
	public void setRenderingHints(Graphics2D g2) {
		// Antialiasing smooths drawn edges, while rendering quality is left at the default.
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
		g2.setRenderingHint(RenderingHints.KEY_RENDERING,RenderingHints.VALUE_RENDER_DEFAULT);
	}
	
	/* *
	 * Sets the Look & Feel to the OS-own
	 */
	public static void setLookAndFeel() {
		try {
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
			// Runs only after the new look and feel is installed, since it reads that look and
			// feel's ID.
			changesLookAndFeel();
		}
		catch (Exception ex) {};	
	}
	
	private static void changesLookAndFeel() {
		// Other look and feels keep their own defaults.
		if(UIManager.getLookAndFeel().getID().equals("Windows")) {
			UIManager.put("Panel.background",StandardOptions.COMPONENTSCOLOR);
			UIManager.put("Button.background",StandardOptions.COMPONENTSCOLOR);
			UIManager.put("RadioButton.background",StandardOptions.COMPONENTSCOLOR);
			UIManager.put("TabbedPane.background",StandardOptions.COMPONENTSCOLOR);
			UIManager.put("ToolBar.background",StandardOptions.COMPONENTSCOLOR);
			UIManager.put("Label.background",StandardOptions.COMPONENTSCOLOR);
			UIManager.put("Slider.background",StandardOptions.COMPONENTSCOLOR);
			UIManager.put("Label.background",StandardOptions.COMPONENTSCOLOR);
			UIManager.put("CheckBox.background",StandardOptions.COMPONENTSCOLOR);
			UIManager.put("CheckBox.background",StandardOptions.COMPONENTSCOLOR);
			UIManager.put("TableHeader.background",StandardOptions.COMPONENTSCOLOR);
		}
	}
}
