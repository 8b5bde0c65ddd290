/*
 * Orders ObjectParam items by ascending getValue, taken as the difference of the two values.
 */
package unnamed;

import java.util.Comparator;

public final class AscendingByValue implements Comparator<ObjectParam> {
  public int compare(ObjectParam first, ObjectParam second) {
    return first.getValue() - second.getValue();
  }
}
