/*
 * Holds an immutable text that can't be null, because the constructor throws
 * IllegalArgumentException on null; four getters return that same string. EMPTY holds the empty
 * text.
 */
package unnamed;

/**
 * A text value.
 */
public final class StringValue implements Describable {

    public static final StringValue EMPTY = new StringValue("");

    private final String value;

    public StringValue(String value) {
        if (value == null) {
            throw new IllegalArgumentException();
        }
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public String getStringValue() {
        return value;
    }

    public String getText() {
        return value;
    }

    public String getName2() {
        return value;
    }

    @Override
    public String toString() {
        // For example, the text ab prints as unnamed.StringValue[ab].
        return getClass().getName() + "[" + value + "]";
    }
}
