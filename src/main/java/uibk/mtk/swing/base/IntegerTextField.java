package uibk.mtk.swing.base;

import javax.swing.JTextField;

import uibk.mtk.lang.InputException;
import uibk.mtk.math.parsing.Misc;

public class IntegerTextField extends JTextField {
	/**
	 * Minimum of input;
	 */
	private Integer min;

	/**
	 * The Name of this Field for error handling.
	 */
	private String name;

	/**
	 * Maximum of input;
	 */
	private Integer max;

	/**
	 * Value of input;
	 */
	private int value;

	/**
	 * Old input.
	 */
	private String oldinput = null;

	/**
	 * Constructor for IntegerTextField.
	 * 
	 * @param cols
	 */
	public IntegerTextField(int cols, Integer min, Integer max, String name) {
		super(cols);
		this.min = min;
		this.max = max;
		this.name = name;
	}

	public boolean hasChanged() {
		if (oldinput != null && this.getText().equals(oldinput))
			return false;
		return true;
	}

	/**
	 * Evaluate the input and save it.
	 */
	public void evaluateInput() throws InputException {
		if (hasChanged()) {
			// Bounds are passed as Integer objects, which allows null; value keeps its last good
			// result when parsing throws.
			this.value = Misc.parseIntegerValue(this.getText(), name, min, max);
			oldinput = this.getText();
		}
	}

	/**
	 * Evaluates the input and returns its value.
	 */
	public int getValue() throws Exception {
		// Returns 0 only if the field is never successfully evaluated; otherwise the error
		// propagates as an exception.
		evaluateInput();
		return value;
	}

}
