package unnamed;

/**
 * Counts the blank cells of an area.
 */
public final class BlankCounter extends AbstractCombiner {

    private static final ItemFilter BLANK = new SentinelMatcher();

    public Value combineOne(int row, int column, Value arg) {
        return new NumberValue(PixelCounter.countMatches(arg, BLANK));
    }
}
