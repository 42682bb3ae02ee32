package uibk.mtk.swing.appletbase;

import java.awt.Color;

import javax.swing.JLabel;

import uibk.mtk.lang.Reporter;

/**
 * The ReportingLabel realize the Reporter function in swing.
 * 
 * 
 */
class ReportingLabel extends JLabel implements Reporter {

	public ReportingLabel() {
		super();
	}

	public void reportError(Exception e) {
		// A null exception message falls back to the generic error text in reportError(String).
		reportError(e.getMessage());
	}

	public void report(String s) {
		setForeground(Color.black);
		setText(s);
	}

	public void reportError(String headline, Exception e) {
		// A null message gives "headline: null", which is not empty, so the fallback text is not
		// used.
		reportError(headline + ": " + e.getMessage());

	}

	public void reportError(String s) {
		// Empty or null text would blank the label, so it is replaced with a generic error
		// message.
		if (s == null || s.equals("")) {
			s = Messages.getString("ReportingLabel.ErrorUnexpected");
		}
		setForeground(new Color(255, 51, 0));
		setText(s);
	}

	public void reportSuccess(String s) {
		setForeground(new Color(0, 200, 0));
		setText(s);
	}

	/**
	 * Constructs a new reporting label same as JLabel
	 * 
	 * @param string
	 *            Text to be set
	 */
	public ReportingLabel(String string) {
		super(string);
	}

}
