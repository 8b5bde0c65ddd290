package unnamed;

/**
 * A sequence that is not strictly increasing: the value at an index is not above the one before it.
 */
public class DimensionMismatchException2 extends IllegalNumberException {

    private static final long serialVersionUID = 1L;

    private final Number previous;

    private final int index;

    public DimensionMismatchException2(Number wrong, Number previous, int index) {
        super(LocalizedFormats.LOWER_NOT_BELOW_UPPER, wrong, previous, Integer.valueOf(index - 1), Integer.valueOf(index));
        this.previous = previous;
        this.index = index;
    }

    public Number getPrevious() {
        return previous;
    }

    public int getIndex() {
        return index;
    }
}
