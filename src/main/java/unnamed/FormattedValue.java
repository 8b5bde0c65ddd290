/*
 * Abstract base for a value carrying integer lower and upper bounds; subclasses implement format,
 * and describe calls it without the value prefix.
 */
package unnamed;

import java.util.Comparator;

public abstract class FormattedValue {
    public final int upperBound, lowerBound;
    public FormattedValue (int lower, int upper) {
        lowerBound = lower;
        upperBound = upper;
    }
    public String describe () {
        return format(false);
    }
    public abstract String format (boolean withValuePrefix);
    public static final Comparator ORDER = new ZOrderComparator();
}
