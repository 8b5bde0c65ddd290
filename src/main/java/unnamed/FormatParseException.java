package unnamed;

/**
 * Thrown when a text can't be parsed as a value of the given type.
 */
public class FormatParseException extends IllegalStateException {
    private static final long serialVersionUID = 1L;
    public final String source;
    public final int errorIndex;
    public final Class<?> type;

    public FormatParseException(String source, int errorIndex, Class<?> type) {
        super(source + " " + errorIndex + " " + type.getName());
        this.source = source;
        this.errorIndex = errorIndex;
        this.type = type;
    }
}
