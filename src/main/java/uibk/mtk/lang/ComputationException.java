package uibk.mtk.lang;

/* *
 * Thrown when a computation gives no usable result; the message tells the user why.
 */
public class ComputationException extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * The message reaches the user as it is, so it should read as plain text.
	 */
	public ComputationException(String message) {
		super(message);
	}
}
