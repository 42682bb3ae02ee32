/*
 * Looks up localized text by key in the objects message bundle, which is loaded once for the
 * applet's language when the class initialises.
 */
package uibk.mtk.draw2d.objects;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

import uibk.mtk.swing.appletbase.AppletBase;

public class Messages
{
    private static final String BUNDLE_NAME = "uibk.mtk.draw2d.objects.messages";
    private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME, AppletBase.language);

    private Messages()
    {
    }

    public static String getString(String key)
    {
        try
        {
            return RESOURCE_BUNDLE.getString(key);
        }
        catch (MissingResourceException e)
        {
            // A missing key returns the key wrapped in exclamation marks, so "X" becomes "!X!",
            // instead of throwing.
            return '!' + key + '!';
        }
    }
}
