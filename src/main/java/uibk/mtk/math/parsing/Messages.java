package uibk.mtk.math.parsing;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

import uibk.mtk.swing.appletbase.AppletBase;

/**
 * <p>Titel: Messages</p>
 * <p>Beschreibung: Verwaltet die Ausgaben, an der Oberfläche. Über diese Klasse
 * werden alle Texte geladen.</p>
 */
public class Messages {
    /**
     * Base name of the properties bundle for this package, resolved against the applet language.
     */
    private static final String BUNDLE_NAME = "uibk.mtk.math.parsing.messages"; //$NON-NLS-1$

      /**
       * Loaded once at first use; the language in effect at that time applies for the lifetime of
       * the class.
       */
      private static final ResourceBundle RESOURCE_BUNDLE =
        ResourceBundle.getBundle(BUNDLE_NAME,AppletBase.language);

    private Messages() {
    }

    public static String getString(String key) {
        try {
            return RESOURCE_BUNDLE.getString(key);
        } catch (MissingResourceException e) {
            // A missing key yields the key between exclamation marks instead of throwing.
            return '!' + key + '!';
        }
    }
}
