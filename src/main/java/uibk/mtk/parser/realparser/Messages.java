/*
 * Looks up localized parser message text in a resource bundle loaded once for AppletBase.language;
 * a missing key comes back wrapped in exclamation marks instead of throwing an exception.
 */
package uibk.mtk.parser.realparser;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

import uibk.mtk.swing.appletbase.AppletBase;

public class Messages {
	private static final String BUNDLE_NAME = "uibk.mtk.parser.realparser.messages"; //$NON-NLS-1$

	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME,AppletBase.language);

	private Messages() {
	}

	public static String getString(String key) {
		try {
			return RESOURCE_BUNDLE.getString(key);
		} catch (MissingResourceException e) {
			return '!' + key + '!';
		}
	}
}
