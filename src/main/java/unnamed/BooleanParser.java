package unnamed;

/**
 * Reads a text as a boolean.
 */
public final class BooleanParser {

    private BooleanParser() {
    }

    /** @return the boolean the text names, in any case, or null where it names none */
    public static Boolean parse(String text) {
        if (Boolean.TRUE.toString().equalsIgnoreCase(text)) {
            return Boolean.TRUE;
        }
        if (Boolean.FALSE.toString().equalsIgnoreCase(text)) {
            return Boolean.FALSE;
        }
        return null;
    }
}
