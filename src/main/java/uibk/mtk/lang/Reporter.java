package uibk.mtk.lang;

/* *
 * Takes the messages of a MathPanel and shows them to the user.
 */
public interface Reporter {

	public void report(String message);

	/**
	 * Errors and successes have their own methods, so they can be shown in different ways.
	 */
	public void reportError(String message);

	public void reportSuccess(String message);
}
