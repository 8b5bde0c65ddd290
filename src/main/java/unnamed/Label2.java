package unnamed;

/**
 * A key made of a context and a name, equal to every other key of the same two.
 */
public class Label2 {
    private final MessageStrings context;
    private final String key;

    public Label2(MessageStrings context, String key) {
        this.context = context;
        this.key = key;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Label2)) {
            return false;
        }
        Label2 that = (Label2) other;
        return (context == null ? that.context == null : context.equals(that.context))
                && (key == null ? that.key == null : key.equals(that.key));
    }

    @Override
    public int hashCode() {
        return (context == null ? 0 : context.hashCode()) * 31 + (key == null ? 0 : key.hashCode());
    }

    public static String decode(Object s) {
        return (String) s;
    }
}
