/*
 * Record of type 4174 carrying one 16-bit value. It is read with readShort, written with
 * writeShort, and reports a payload size of 2 bytes. toString renders it with the value in hex and
 * in decimal, framed by decoded labels and followed by a system property whose key is decoded too.
 */
package unnamed;

public final class ShortValue extends AbstractRecord {
  private short value;
  public static final short CLASS_ID = 4174;

  public ShortValue() {
  }

  public short getValue() {
    return this.value;
  }

  @Override
  public short getTypeId() {
    return 4174;
  }

  public ShortValue(DataInput in) {
    // Reads exactly the two bytes that getSize reports and write emits.
    this.value = in.readShort();
  }

  @Override
  public String toString() {
    StringBuffer buffer = new StringBuffer();
    buffer.append(TeeOutputStream.unscrambleString(""));
    buffer.append(StringResources.decode("")).append(TeeOutputStream.unscrambleString("")).append(HexFormat.toHex(this.getValue())).append(StringResources.decode("")).append(this.getValue()).append(TeeOutputStream.unscrambleString(""));
    buffer.append(System.getProperty(StringResources.decode("")));
    buffer.append(TeeOutputStream.unscrambleString(""));
    return buffer.toString();
  }

  @Override
  public int getSize() {
    return 2;
  }

  public void setValue(short value) {
    this.value = value;
  }

  @Override
  public Object clone() {
    // The copy starts from the no-arg constructor and takes the primitive value, so changing one
    // object does not affect the other.
    ShortValue copy = new ShortValue();
    copy.value = this.value;
    return copy;
  }

  @Override
  public void write(DataWriter out) {
    out.writeShort(this.value);
  }
}
