package solvazo;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import solvazo.settings.LRTSettings;

/**
 * The program's texts, looked up by key in its message bundle (SolvaZoMain.messages) for the
 * language chosen in the settings. A key that the bundle does not hold is given back as it is.
 */
public class LocalizedText {

	private static volatile ResourceBundle bundle;

	private static ResourceBundle bundle() {
		ResourceBundle b = bundle;
		if (b == null) {
			synchronized (LocalizedText.class) {
				if (bundle == null) {
					bundle = load();
				}
				b = bundle;
			}
		}
		return b;
	}

	private static ResourceBundle load() {
		ResourceBundle base = SolvaZoMain.messages;
		String language = LRTSettings.getInstance().defaultLanguage;
		if (base == null || base.getBaseBundleName() == null || language == null || language.isEmpty()) {
			return base;
		}
		try {
			return ResourceBundle.getBundle(base.getBaseBundleName(), new Locale(language));
		} catch (MissingResourceException e) {
			return base;
		}
	}

	/** Loads the bundle again, after the settings were read. */
	public static synchronized void reload() {
		bundle = load();
	}

	/** Loads the bundle again, after the language was changed. */
	public static void reloadLanguage() {
		reload();
	}

	public static String get(String key) {
		ResourceBundle b = bundle();
		if (b == null || key == null) {
			return key;
		}
		try {
			return b.getString(key);
		} catch (MissingResourceException e) {
			return key;
		}
	}

	public static String translate(String key) {
		return get(key);
	}

	public static String localize(String key) {
		return get(key);
	}

	public static String text(String key) {
		return get(key);
	}

	public static String getText(String key) {
		return get(key);
	}

	public static String lookup(String key) {
		return get(key);
	}

	public static String of(String key) {
		return get(key);
	}

	public static String j(String key) {
		return get(key);
	}
}
