/*
 * Orders FormattedValue objects by ascending upperBound, computed as the difference of the two
 * bounds.
 */
package unnamed;

import java.util.Comparator;

public final class ZOrderComparator2 implements Comparator {
    public int compare(Object o1, Object o2) {
        return ((FormattedValue)o1).upperBound -
               ((FormattedValue)o2).upperBound;
    }

    
}
