package uibk.mtk.lang;

/* *
 * Thrown when the user's input can not be read; the message tells the user why.
 */
public class InputException extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * The message reaches the user; SyntaxException passes its complaint here.
	 */
	public InputException(String message) {
		super(message);
	}
}
