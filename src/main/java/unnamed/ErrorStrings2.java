package unnamed;

/**
 * What a {@link PluralForms} selects for a value: whether it matched, the text and the value it carries on.
 */
public class ErrorStrings2 {
    public final boolean matched;
    public final String text;
    public final Object value;

    public ErrorStrings2(boolean matched, String text, Object value) {
        this.matched = matched;
        this.text = text;
        this.value = value;
    }

    public static String decode(Object s) {
        return (String) s;
    }

    public static String j(Object s) {
        return (String) s;
    }

    public static String unscramble(Object s) {
        return (String) s;
    }
}
