/*
 * Adds nothing to Policy; both constructors pass their field values or a DataInput straight to it.
 */
package unnamed;

public class DerivedRecord extends Policy {
  public DerivedRecord(int tag, int valueOffset, int valueCount, int bodyLength) {
    super(tag, valueOffset, valueCount, bodyLength);
  }

  public DerivedRecord(DataInput input) {
    super(input);
  }
}
