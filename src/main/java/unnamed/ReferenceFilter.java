package unnamed;

/**
 * Accepts number values and the null constant.
 */
public final class ReferenceFilter implements ItemFilter {


    public boolean accept(Value value) {
        if (value instanceof NumberValue) {
            return true;
        }
        if (value == ValueConstants.NULL) {
            return true;
        }
        return false;
    }
}
