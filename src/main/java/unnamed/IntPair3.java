/*
 * Holds two ints given at construction and returns them through first() and second(); nothing here
 * changes them.
 */
package unnamed;

public final class IntPair3  extends BaseValue {
    private int first;
    private int second;

    public IntPair3(final int first, final int second) {
        super();
        this.first = first;
        this.second = second;
    }

    public int first() {
        return first;
    }

    public int second() {
        return second;
    }
}
