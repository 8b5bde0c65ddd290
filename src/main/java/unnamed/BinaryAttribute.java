/*
 * Holds an attribute as a raw byte array behind a signature. The attribute is laid out as a 6-byte
 * header, which writeBody fills with the raw flags and the data length, followed by the bytes
 * themselves, which readBody copies into the buffer. getSize adds both parts.
 */
package unnamed;

import java.util.Arrays;

public class BinaryAttribute extends FlaggedLengthField {
  public byte[] data;

  public byte[] getData() {
    return data;
  }

  public BinaryAttribute(short signature, byte[] data) {
    super(signature);

    this.data = data;
  }

  public BinaryAttribute(short signature, boolean flag, byte[] data) {
    super(signature, true, flag);

    this.data = data;
  }

  /**
   * Equality and hash code look only at the bytes, so attributes with different signatures or
   * flags but equal data compare equal and hash alike.
   */
  @Override
  public int hashCode() {
    return Arrays.hashCode(data);
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) return true;
    if (!(obj instanceof BinaryAttribute)) return false;
    BinaryAttribute other = (BinaryAttribute) obj;

    if (!Arrays.equals(data, other.data)) return false;

    return true;
  }

  @Override
  public int readBody(byte buffer[], int bufferOffset) {
    System.arraycopy(data, 0, buffer, bufferOffset, data.length);
    return data.length;
  }

  @Override
  public int writeBody(byte buffer[], int bufferOffset) {
    ByteReader2.writeShort(buffer, bufferOffset, getRawFlags());
    ByteReader2.writeInt(buffer, bufferOffset + 2, data.length);
    return 6;
  }

  @Override
  public int getSize() {
    // For 10 data bytes the size is 2 + 4 + 10 = 16.
    return 2 + 4 + data.length;
  }

  @Override
  public String toString() {
    String ret = HexFormat.bytesToHex(data, 32);

    return (LzwEncoder.unscramble("") + getLength()) + (de.schlichtherle.xml.nuL.j("") + CodeRegistry.getText(getLength())) + (LzwEncoder.unscramble("") + isExtended()) + (de.schlichtherle.xml.nuL.j("") + isFlagged()) + LzwEncoder.unscramble("") + System.getProperty(de.schlichtherle.xml.nuL.j("")) + ret;
  }
}
