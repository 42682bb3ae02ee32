package uibk.mtk.swing.base;

import javax.swing.JTextField;

import uibk.mtk.lang.InputException;
import uibk.mtk.lang.Inputable;
import uibk.mtk.math.Interval;
import uibk.mtk.math.parsing.Misc;

/**
 * Textfield for entering an interval. The input is not evaluated before it calls
 * the method evaluateInput().
 * @ see Misc
 */
public class IntervalTextField extends JTextField implements Inputable {
	
	/**
	 * Old input.
	 */
	private String oldinput=null;
	
	
	/**
	 * The Name of this Field for error handling.
	 */
	private String name;
	
	private boolean realinterval;
	
	Interval interval=null;
	
	/**
	 * Constructor for IntervalTextField. 
	 * 
	 * @param cols
	 */
	public IntervalTextField(int cols, String name, boolean realinterval)
	{
		super(cols);
		this.name=name;
		this.realinterval=realinterval;
	}
	

	/**
	 * Returns true if the input has been changed.
	 * 
	 * @see uibk.mtk.lang.Inputable#hasChanged()
	 */
	public boolean hasChanged() {
		if(oldinput!=null&&this.getText().equals(oldinput))
			return false;
		return true;
	}

	/**
	 * Evaluate the input and save it.
	 * 
	 * @see uibk.mtk.lang.Inputable#evaluateInput()
	 */
	public void evaluateInput() throws InputException {
		if(hasChanged())
		{
			// realinterval is passed on to the parser, which controls what interval input it
			// accepts.
			interval=Misc.parseIntervall(this.getText(),name,realinterval);
			oldinput=this.getText();
		}		
	}

	/**
	 * 
	 * Evaluates the input and returns a clone of the interval.
	 */
	public Interval getInterval() throws Exception {
		evaluateInput();
		// Returns a clone so callers cannot change the cached interval, which is reused until the
		// text changes.
		return (Interval)interval.clone();
	}

}
