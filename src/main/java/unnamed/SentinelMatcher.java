package unnamed;

/**
 * Matches the sentinel value {@link ValueConstants#SENTINEL}.
 */
public final class SentinelMatcher implements ItemFilter {


    public boolean accept(Value boo) {
        return boo == ValueConstants.SENTINEL;
    }
}
