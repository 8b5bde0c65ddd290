/*
 * Orders FormattedValue objects ascending, so the one with the smaller lowerBound sorts first.
 */
package unnamed;

import java.util.Comparator;

/**
 * Compares FormattedValue objects by their lower bound.
 */
public final class ZOrderComparator implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        FormattedValue fv1 = (FormattedValue) o1;
        FormattedValue fv2 = (FormattedValue) o2;
        return fv1.lowerBound - fv2.lowerBound;
    }
}
