/*
 * Raw Comparator that sorts BaseValue objects ascending by getOrder(); any other argument type
 * throws ClassCastException.
 */
package unnamed;

import java.util.Comparator;

public final class BaseValueComparator implements Comparator {

   
   public BaseValueComparator() {
   }

   
   public int compare(Object o1, Object o2) {
      BaseValue kv1 = (BaseValue)o1;
      BaseValue kv2 = (BaseValue)o2;
      return kv1.getOrder() - kv2.getOrder();
   }
}
