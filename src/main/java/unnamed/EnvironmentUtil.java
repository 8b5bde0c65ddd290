package unnamed;

import java.util.Map;

/**
 * Turns an environment into the form that a process is started with.
 */
public final class EnvironmentUtil {

	private EnvironmentUtil() {
	}

	/** @return the entries as <code>key=value</code> strings, or null (the current environment) for null */
	public static String[] toEnvArray(Map<String, String> environment) {
		if (environment == null) {
			return null;
		}
		final String[] result = new String[environment.size()];
		int i = 0;
		for (Map.Entry<String, String> entry : environment.entrySet()) {
			final String value = entry.getValue() == null ? "" : entry.getValue();
			result[i++] = entry.getKey() + '=' + value;
		}
		return result;
	}
}
