/*
 * Orders values by their own compareTo, so a null first argument throws NullPointerException.
 */
package unnamed;

import java.util.Comparator;

public class NaturalComparator implements Comparator<Comparable> {
    @Override
    public int compare(Comparable o1, Comparable o2) {
        return o1.compareTo(o2);
    }
}
