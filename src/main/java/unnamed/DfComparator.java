package unnamed;

import java.util.Comparator;

/**
 * Orders the items of a TIFF file by their size.
 */
public class DfComparator implements Comparator {
    public int compare(Object a, Object b) {
        return ((BaseValue) a).size() - ((BaseValue) b).size();
    }
}
