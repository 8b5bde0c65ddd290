/*
 * Orders type entries ascending by their numeric type value; equal types compare as zero.
 */
package unnamed;

import java.util.Comparator;

public final class ByKeyComparator implements Comparator<TypeEntry> {


    public int compare( final TypeEntry t1, final TypeEntry t2 ) {
        if( t1.getType() == t2.getType() ) return 0;
        return t1.getType() < t2.getType() ? -1 : 1;
    }
}
