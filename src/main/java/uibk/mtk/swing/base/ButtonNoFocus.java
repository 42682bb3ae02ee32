package uibk.mtk.swing.base;

import javax.swing.Icon;
import javax.swing.JButton;

/**
 * A button that never takes the keyboard focus, so pressing it leaves the focus where it was.
 */
public class ButtonNoFocus extends JButton {

	private static final long serialVersionUID = 1L;

	public ButtonNoFocus(String text, Icon icon) {
		super(text, icon);
		// Set in the constructor, so every instance keeps out of the focus cycle.
		setFocusable(false);
	}
}
