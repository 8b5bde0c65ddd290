package unnamed;

/**
 * Cleans a text read from metadata for use as a label: control characters become spaces,
 * runs of white space become one space, and the ends are trimmed.
 */
public class TextCleaner {

    public static String clean(String text) {
        if (text == null) {
            return null;
        }
        return text.replaceAll("\\p{Cntrl}", " ").replaceAll("\\s+", " ").trim();
    }
}
