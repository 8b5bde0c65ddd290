package unnamed;

import java.util.Map;

/**
 * Reads boolean options from a map of parameters.
 */
public final class BooleanMaps {
    private BooleanMaps() {
    }

    /** The option as a boolean: {@code Boolean.TRUE} is true; an absent option is {@code defaultValue}. */
    public static boolean getBooleanOrDefault(Map options, String key, boolean defaultValue) {
        if (options == null || !options.containsKey(key)) {
            return defaultValue;
        }
        return Boolean.TRUE.equals(options.get(key));
    }
}
