package uibk.mtk.lang;

/* *
 * An input component whose text is evaluated only on request.
 */
public interface Inputable {

	/* *
	 * Evaluates the input and keeps the result.
	 */
	public void evaluateInput() throws InputException;

	/* *
	 * Returns true if the input has changed since the last evaluation.
	 */
	public boolean hasChanged();
}
