package uibk.mtk.swing.base;

import javax.swing.JTextField;

import uibk.mtk.lang.InputException;
import uibk.mtk.lang.Inputable;
import uibk.mtk.math.parsing.Misc;

/**
 * Textfield for entering a vector of initial values. The input is not
 * evaluated before it calls the method evaluateInput().
 * 
 * @ see Misc
 */

public class InitialsTextField extends JTextField implements Inputable {

	protected String name;

	protected boolean brackets;

	/**
	 * Vector of initial values.
	 */
	private double[] initials = null;

	/**
	 * Old input.
	 */
	private String oldinput = null;

	/**
	 * Constructor for InitialsTextField.
	 * 
	 * @param cols
	 */
	public InitialsTextField(int cols, boolean brackets, String name) {
		super(cols);
		this.brackets = brackets;
		this.name = name;
	}

	/**
	 * Evaluate the input and save it.
	 * 
	 * @see uibk.mtk.lang.Inputable#evaluateInput()
	 */
	public void evaluateInput() throws InputException {
		// Parses again only when the text differs from the last successful parse; if parsing
		// throws, oldinput stays unchanged and the next call tries again.
		if (this.hasChanged()) {
			if (brackets)
				this.initials = Misc.parseBracketInitalValues(this.getText(), name);
			else
				this.initials = Misc.parseInitalValues(this.getText(), name);
			// Recorded only after a successful parse, so invalid text never counts as evaluated.
			oldinput = this.getText();
		}
	}

	/**
	 * Returns true if the input has been changed.
	 * 
	 * @see uibk.mtk.lang.Inputable#hasChanged()
	 */
	public boolean hasChanged() {
		// Before the first successful parse oldinput is null, so the field always counts as
		// changed.
		if (oldinput != null && this.getText().equals(oldinput))
			return false;
		return true;
	}

	/**
	 * 
	 * Evaluates the input and returns the vector of intial values.
	 * 
	 * @return vector of initial values.
	 */
	public double[] getValues() throws Exception {
		// Returns the array held in initials, not a copy; callers that change it also change the
		// cached values.
		evaluateInput();
		return initials;
	}

}
