package solvazo;

/**
 * The program's texts by key, in the language chosen; see {@link LocalizedText}.
 */
public class Messages {

    public static String get(String key) {
        return LocalizedText.get(key);
    }
}
