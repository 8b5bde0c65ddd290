package unnamed;

/**
 * A special character of a number pattern ('0', '#', '?', the decimal point, ...) and its place in the output.
 */
public class PatternToken {
    public final char ch;

    public int address;

    public PatternToken(char ch, int address) {
        this.ch = ch;
        this.address = address;
    }

    /** Whether this token stands for a digit. */
    public boolean isDigit() {
        return ch == '0' || ch == '#' || ch == '?';
    }
}
