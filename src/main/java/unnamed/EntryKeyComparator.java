/*
 * Orders map entries by the string form of their keys, ignoring case. The constructor's argument
 * is not stored.
 */
package unnamed;

import java.util.Comparator;
import java.util.Map;

public class EntryKeyComparator
  implements Comparator<Map.Entry<Object, Object>>
{
  @Override
  public int compare(Map.Entry<Object, Object> o1, Map.Entry<Object, Object> o2)
  {
    // A null key throws NullPointerException here.
    return o1.getKey().toString().compareToIgnoreCase(o2.getKey().toString());
  }
  
  public EntryKeyComparator(ComparatorConfig table) {}
}
