/*
 * Looks up localized strings from a resource bundle loaded once for AppletBase.language; a missing
 * key returns the key wrapped in exclamation marks, e.g. "!X.0!", instead of throwing.
 */
package uibk.applets.newton;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

import uibk.mtk.swing.appletbase.AppletBase;

public class Messages {
    private static final String BUNDLE_NAME = "uibk.applets.newton.messages"; //$NON-NLS-1$

    private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle
            .getBundle(BUNDLE_NAME, AppletBase.language);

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
