package uibk.mtk.swing.appletbase;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages {
	static final String BUNDLE_NAME = "uibk.mtk.swing.appletbase.messages"; //$NON-NLS-1$

	/**
	 * Not final: AppletBase.init loads it again when the applet runs in German.
	 */
	static ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME, AppletBase.language);

	private Messages() {
	}

	public static String getString(String key) {
		try {
			return RESOURCE_BUNDLE.getString(key);
		} catch (MissingResourceException e) {
			// A missing key gives "!key!" instead of an exception, so it shows in the interface
			// without stopping it.
			return '!' + key + '!';
		}
	}

	/**
	 * The name of the applet's home page, relative to the applet's document.
	 */
	public static String getHomepage() {
		return getString("HomepageName"); //$NON-NLS-1$
	}
}
