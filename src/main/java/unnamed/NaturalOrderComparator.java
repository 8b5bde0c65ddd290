/*
 * Orders values by their own compareTo, with an unchecked cast of the second argument to T. The
 * public constructor simply delegates to the private one.
 */
package unnamed;

import java.io.Serializable;
import java.util.Comparator;

public class NaturalOrderComparator<T extends Comparable<T>> implements Comparator<Comparable<T>>, Serializable {
   private static final long SERIAL_VERSION_UID = -3852193713161395148L;

   public int compare(Comparable<T> a, Comparable<T> b) {
      return a.compareTo((T) b);
   }

   private NaturalOrderComparator() {
   }

   public NaturalOrderComparator(ComparatorSource container) {
      this();
   }
}
