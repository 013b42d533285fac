/*
 * Looks up localized strings in the util bundle, loaded once from AppletBase.language when the
 * class initializes, so later changes to that field have no effect. Missing keys come back as
 * "!key!".
 */
package uibk.mtk.util;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

import uibk.mtk.swing.appletbase.AppletBase;

public class Messages {
	private static final String BUNDLE_NAME = "uibk.mtk.util.messages"; //$NON-NLS-1$

	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle
			.getBundle(BUNDLE_NAME,AppletBase.language);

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
