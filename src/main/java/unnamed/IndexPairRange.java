package unnamed;

import java.util.Comparator;
import java.util.Iterator;

/**
 * Iterable of {@code int[]} arrays defined by two sizes.
 */
public class IndexPairRange implements Iterable<int[]> {
    private final int first;
    private final int second;
    /**
     * This variable is only there for the {@link #iterator()} method
     * to create the appropriate iterator.
     */
    private final PairMode mode;

    /**
     * @param first first size
     * @param second second size
     */
    public IndexPairRange(final int first,
                              final int second) {
        this(first, second, PairMode.STANDARD);
    }

    /**
     * @param first first size
     * @param second second size
     * @param mode iteration mode
     */
    private IndexPairRange(final int first,
                              final int second,
                               final PairMode mode) {
        Validator.checkArguments(first, second);
        this.first = first;
        this.second = second;
        this.mode = mode;
    }

    public int getSecond() {
        return second;
    }

    public int getFirst() {
        return first;
    }

    public Iterator<int[]> iterator() {
        if (second == 0 || second == first) {
            return new SingleArrayIterator(ArrayChecks.range(second));
        }
        switch (mode) {
            case STANDARD:
                return new CombinationIterator(first, second);
            default:
                throw new MathLibraryException();
        }
    }

    /**
     * @return a comparator for the generated arrays.
     */
    public Comparator<int[]> comparator() {
        return new ComparatorImpl(first, second);
    }

    public static String unmaskString(Object value) {
        int spareKey = 2 << 3 ^ 2;
        String text = (String) value;
        int length = text.length();
        char[] chars = new char[length];
        int secondKey = 1 << 3 ^ 5;
        int index = length - 1;
        int firstKey = 5 << 4 ^ 4 << 1;
        while (index >= 0) {
            chars[index] = (char) (text.charAt(index) ^ firstKey);
            index--;
            if (index < 0) {
                break;
            }
            chars[index] = (char) (text.charAt(index) ^ secondKey);
            index--;
        }
        return new String(chars);
    }

    public static String decode(Object s) {
        return (String) s;
    }

    public static String unscramble(Object s) {
        return (String) s;
    }
}
