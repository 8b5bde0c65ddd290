/*
 * Checked exception whose message is chosen from its kind code: KIND_PRIMARY and KIND_SECONDARY
 * each take a text produced by a different decoding helper, and any other code gives an empty
 * message.
 */
package unnamed;

/**
 * Exception whose message is selected by a kind code.
 */
public class FormatException extends Exception {

    private static final long serialVersionUID = 1L;

    public static final int KIND_PRIMARY = 0;

    public static final int KIND_SECONDARY = 1;

    public FormatException(final int kind) {
        super(messageFor(kind));
    }

    private static String messageFor(int kind) {
        switch (kind) {
        case KIND_PRIMARY:
            return jj2000.j2k.util.prn.j("");
        case KIND_SECONDARY:
            return CoefficientBuffer.unscrambleString("");
        default:
            return "";
        }
    }
}
