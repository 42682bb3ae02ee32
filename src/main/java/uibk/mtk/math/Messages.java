package uibk.mtk.math;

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
     * Base name of the properties bundle resolved against the applet language.
     */
    private static final String BUNDLE_NAME = "uibk.mtk.math.messages"; //$NON-NLS-1$

      /**
       * Loaded once when the class is first used, so a later change of AppletBase.language does
       * not switch the texts.
       */
      private static final ResourceBundle RESOURCE_BUNDLE =
        ResourceBundle.getBundle(BUNDLE_NAME,AppletBase.language);

    private Messages() {
    }

    public static String getString(String key) {
        try {
            return RESOURCE_BUNDLE.getString(key);
        } catch (MissingResourceException e) {
            // A missing key yields the key wrapped in exclamation marks instead of an exception,
            // so absent texts stay visible in the interface.
            return '!' + key + '!';
        }
    }
}
