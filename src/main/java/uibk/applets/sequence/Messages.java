/*
 * Looks up UI strings in a resource bundle picked by AppletBase.language when the class loads. A
 * missing key returns the key between exclamation marks, e.g. "!Foo!", instead of throwing.
 */
package uibk.applets.sequence;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

import uibk.mtk.swing.appletbase.AppletBase;

public class Messages {
	private Messages() {}

	private static final String BUNDLE_NAME = "uibk.applets.sequence.messages"; //$NON-NLS-1$

	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(
			BUNDLE_NAME, AppletBase.language);

	public static String getString(String key) {
		try {
			return RESOURCE_BUNDLE.getString(key);
		} catch (MissingResourceException e) {
			return '!' + key + '!';
		}
	}
}
