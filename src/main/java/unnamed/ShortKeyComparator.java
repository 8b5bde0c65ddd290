/*
 * Orders FlaggedLengthField objects by ascending short getLength, boxing each value as a Short.
 * Elements of any other type fail with ClassCastException.
 */
package unnamed;

import java.util.Comparator;

public class ShortKeyComparator implements Comparator {
  public final AttributeList ordering;

  public int compare(Object first, Object second) {
    FlaggedLengthField left = (FlaggedLengthField)first;
    FlaggedLengthField right = (FlaggedLengthField)second;
    return new Short(left.getLength()).compareTo(new Short(right.getLength()));
  }

  public ShortKeyComparator(AttributeList ordering) {
    this.ordering = ordering;
  }
}
