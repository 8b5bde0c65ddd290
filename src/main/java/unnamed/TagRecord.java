/*
 * Holds one record of type 256 and reads or writes it as a fixed field sequence: tag, one-byte
 * type and count, numerator and denominator, then optionally the label length, value offset and
 * value count, with the label's characters last.
 */
package unnamed;

public final class TagRecord extends AbstractRecord {
  private static final int MAX_UNSIGNED_SHORT = 65535;
  /**
   * Despite its name, this is the code getRecordType returns.
   */
  public static final short MAX_SIZE = 256;
  private int tag;
  private int type;
  private int count;
  private int numerator;
  private int denominator;
  private String label;
  private int valueOffset;
  private int valueCount;

  @Override
  public int getDataSize() {
    // A two-character label gives 24, and no label gives 20.
    return 20 + (label == null ? 0 : 2 * label.length());
  }

  @Override
  public short getRecordType() {
    return MAX_SIZE;
  }

  @Override
  public String toString() {
    StringBuffer sb = new StringBuffer();

    sb.append(StateSet.get(""));
    // The tag is formatted as an unsigned short, type and count as bytes, and numerator and
    // denominator as shorts, each on its own line.
    sb.append(CodecFacade.get("")).append(HexFormat.ushortToHex(this.tag)).append("\n");
    sb.append(StateSet.get("")).append(HexFormat.byteToHex(this.type)).append("\n");
    sb.append(CodecFacade.get("")).append(HexFormat.byteToHex(this.count)).append("\n");
    sb.append(StateSet.get("")).append(HexFormat.shortToHex(this.numerator)).append("\n");
    sb.append(CodecFacade.get("")).append(HexFormat.shortToHex(this.denominator)).append("\n");
    sb.append(StateSet.get("")).append(this.label).append("\n");
    sb.append(CodecFacade.get(""));
    return sb.toString();
  }

  @Override
  public void serialize(DataWriter output) {
    output.writeUShort(this.tag);
    output.writeUByte(this.type);
    output.writeUByte(this.count);
    output.writeShort(this.numerator);
    output.writeShort(this.denominator);
    // the largest unsigned short marks a missing label
    if (this.label == null) {
      output.writeShort(MAX_UNSIGNED_SHORT);
    } else {
      output.writeShort(this.label.length());
    }

    output.writeUShort(this.valueOffset);
    output.writeUShort(this.valueCount);
    // The label characters come after the offset and count, so a reader meets the label length
    // before them.
    if (this.label != null) {
      StringCodec.writeUnicode(this.label, output);
    }

  }

  public TagRecord(DataInput in) {
    this.tag = in.readUShort();
    this.type = in.readUByte();
    this.count = in.readUByte();
    this.numerator = in.readShort();
    this.denominator = in.readShort();
    // What follows the first eight bytes decides the form: nothing means no offset, count or
    // label, exactly 10 bytes means the extended form, and anything else throws.
    switch (in.remaining()) {
      case 0:
        this.valueOffset = 0;
        this.valueCount = 0;
        this.label = null;
        break;
      case 10:
        int exersicedLength = in.readShort();
        this.valueOffset = in.readUShort();
        this.valueCount = in.readUShort();
        if (exersicedLength != MAX_UNSIGNED_SHORT) {
          this.label = in.readUnicodeString(exersicedLength);
        }
        break;
      default:
        throw new RecordFormatException(StateSet.get("")
            + in.remaining()
            + CodecFacade.get(""));
    }

  }
}
