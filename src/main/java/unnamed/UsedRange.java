package unnamed;

/**
 * A range of bytes of a file, by its offset and length.
 */
public class UsedRange extends FormattedValue {
    public UsedRange(int offset, int length) {
        super(offset, length);
    }

    public String format(boolean withValuePrefix) {
        return withValuePrefix ? null : lowerBound + "+" + upperBound;
    }
}
