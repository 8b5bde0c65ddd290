/*
 * Orders and hashes two ints so that they can serve as a key in sorted or hashed collections.
 */
package unnamed;

/**
 * A row and a column, as a key; ordered by row, then by column.
 */
public final class PairKey implements Comparable<PairKey> {

    private final int first;
    private final int second;

    public PairKey(int first, int second) {
        this.first = first;
        this.second = second;
    }

    public int getFirst() {
        return first;
    }

    public int getSecond() {
        return second;
    }

    @Override
    public int compareTo(PairKey other) {
        // Integer.compare is used in place of subtraction, which would overflow for values of
        // opposite sign far apart.
        int c = Integer.compare(first, other.first);
        return c != 0 ? c : Integer.compare(second, other.second);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof PairKey)) {
            return false;
        }
        PairKey other = (PairKey) o;
        return first == other.first && second == other.second;
    }

    @Override
    public int hashCode() {
        // For example (1, 2) hashes to 33; (0, 31) and (1, 0) both give 31, and equals still tells
        // them apart.
        return first * 31 + second;
    }
}
