package uibk.mtk.lang;

/* *
 * Settings contains a set of global constant values.
 */
public final class Settings {

	/* *
	 * Not instantiable.
	 */
	private Settings() {
	}

	/* *
	 *  Gives the machine precision
	 */
	public static double getMachinePrecision() {
		// Fixed approximation of the double-precision machine epsilon, about 2^-52.
		return 2.2e-16;
	}
}
