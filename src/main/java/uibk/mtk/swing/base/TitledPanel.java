package uibk.mtk.swing.base;

import javax.swing.BorderFactory;
import javax.swing.border.TitledBorder;

/**
 * 
 * Encapsulate a panel with a titeled border. 
 */
public class TitledPanel extends MPanel{
	
	private static final long serialVersionUID = 1L;

	public TitledPanel(String titel) {
		super();	
		TitledBorder border;
		// Callers depend on the border being a TitledBorder; setBorderTitle casts it.
		border = javax.swing.BorderFactory.createTitledBorder(titel);
		this.setBorder(border);
	}

	/**
	 * Sets the title of this Panel
	 * 
	 * @param title
	 */
	public void setBorderTitle(String title)
	{
		// Throws ClassCastException if setBorder has since replaced the titled border.
		TitledBorder border=(TitledBorder)this.getBorder();
		border.setTitle(title);
		repaint();
	}
	
	
}
