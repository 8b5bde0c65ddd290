/*
 * Holds a record with type code 0x1015 and a fixed 20-byte body. The body is four ints (width,
 * height, depth, index), two bytes (flags, kind) and a short mode whose low bits hold six boolean
 * switches. The RecordInput constructor and serialize read and write the fields in the same order,
 * so any change must be made to both and to getDataSize. Switch setters rewrite mode through a
 * BitField each. setMode replaces all the switches at once. toString prints each field in hex and
 * decimal, then each switch.
 */
package unnamed;

public final class ImageHeader2 extends AbstractRecord {
   /**
    * Returned by getTypeCode to identify this record kind.
    */
   public final static short TYPE_CODE = 0x1015;

   /**
    * The six BitField constants are built from the distinct powers of two 1, 2, 4, 8, 16 and 32.
    * They are applied only to mode, never to flags or kind.
    */
   private final static BitField FLAG_BIT_8 = IntInstanceCache.getInstance(8);

   private int width;
   private int height;
   private int depth;
   private int index;
   private byte flags;
   private byte kind;
   private short mode;
   public final static byte FLAG_SHIFT_1 = 1;
   public final static byte FLAG_SHIFT_4 = 4;
   public final static byte FLAG_SHIFT_7 = 7;
   public final static byte LEVEL_2 = 2;
   private final static BitField ENABLED_BIT = IntInstanceCache.getInstance(16);
   private final static BitField VISIBLE_BIT = IntInstanceCache.getInstance(2);
   public final static byte FLAG_SHIFT_2 = 2;
   private final static BitField HIDDEN_BIT = IntInstanceCache.getInstance(1);
   public final static byte LEVEL_0 = 0;
   private final static BitField LOCKED_BIT = IntInstanceCache.getInstance(32);
   private final static BitField FLAG_BIT_4 = IntInstanceCache.getInstance(4);
   public final static byte MODE_0 = 0;
   public final static byte LEVEL_1 = 1;
   public final static byte LEVEL_3 = 3;

   public byte getFlags() {
      return flags;
   }

   public int getWidth() {
      return width;
   }

   /**
    * Four ints take 16 bytes, two bytes take 2, and one short takes 2, for 20 in total. This must
    * stay in step with serialize.
    */
   @Override
   public int getDataSize() {
      return 20;
   }

   /**
    * The write order must match the read order in the RecordInput constructor, or a written record
    * will not read back.
    */
   @Override
   public void serialize(final RecordOutput out) {
      out.writeInt(width);
      out.writeInt(height);
      out.writeInt(depth);
      out.writeInt(index);
      out.writeByte(flags);
      out.writeByte(kind);
      out.writeShort(mode);
   }

   public boolean isEnabled() {
      // Widening mode to int sign-extends it, which does not change the low bits the switches use.
      return ENABLED_BIT.anyBitSet((int) mode);
   }

   public void setVisible(final boolean visible) {
      // Each switch setter stores the result of conditionalShort back into mode, so the six
      // switches share that one short.
      mode = VISIBLE_BIT.conditionalShort(mode, visible);
   }

   /**
    * Overwrites every switch at once, including hidden, visible, enabled and locked.
    */
   public void setMode(final short mode) {
      this.mode = mode;
   }

   public void setKind(final byte kind) {
      this.kind = kind;
   }

   public void setHeight(final int height) {
      this.height = height;
   }

   public void setDepth(final int depth) {
      this.depth = depth;
   }

   public void setEnabled(final boolean enabled) {
      mode = ENABLED_BIT.conditionalShort(mode, enabled);
   }

   public void setLocked(final boolean locked) {
      mode = LOCKED_BIT.conditionalShort(mode, locked);
   }

   public boolean isFlag8() {
      return FLAG_BIT_8.anyBitSet((int) mode);
   }

   public void setFlag8(final boolean flag8) {
      mode = FLAG_BIT_8.conditionalShort(mode, flag8);
   }

   public boolean isFlag4() {
      return FLAG_BIT_4.anyBitSet((int) mode);
   }

   public void setIndex(final int index) {
      this.index = index;
   }

   public int getIndex() {
      return index;
   }

   public void setWidth(final int width) {
      this.width = width;
   }

   public void setFlag4(final boolean flag4) {
      mode = FLAG_BIT_4.conditionalShort(mode, flag4);
   }

   public byte getKind() {
      return kind;
   }

   @Override
   public String toString() {
      // Each numeric field is shown twice, in hex through HexFormat and in decimal. A system
      // property value is looked up and appended after each field, and the six switches follow
      // with one line each.
      final StringBuffer out = new StringBuffer();

      out.append(SubStream.j("")).append(ValueCodec.decodeString((Object) "")).append(SubStream.j("")).append(HexFormat.intToHex(getWidth())).append(ValueCodec.decodeString((Object) "")).append(getWidth()).append(SubStream.j(""));
      out.append(System.getProperty(ValueCodec.decodeString((Object) "")));

      out.append(SubStream.j("")).append(ValueCodec.decodeString((Object) "")).append(HexFormat.intToHex(getHeight())).append(SubStream.j("")).append(getHeight()).append(ValueCodec.decodeString((Object) ""));
      out.append(System.getProperty(SubStream.j("")));

      out.append(ValueCodec.decodeString((Object) "")).append(SubStream.j("")).append(HexFormat.intToHex(getDepth())).append(ValueCodec.decodeString((Object) "")).append(getDepth()).append(SubStream.j(""));
      out.append(System.getProperty(ValueCodec.decodeString((Object) "")));

      out.append(SubStream.j("")).append(ValueCodec.decodeString((Object) "")).append(HexFormat.intToHex(getIndex())).append(SubStream.j("")).append(getIndex()).append(ValueCodec.decodeString((Object) ""));
      out.append(System.getProperty(SubStream.j("")));

      out.append(ValueCodec.decodeString((Object) "")).append(SubStream.j("")).append(HexFormat.byteToHex(getFlags())).append(ValueCodec.decodeString((Object) "")).append(getFlags()).append(SubStream.j(""));
      out.append(System.getProperty(ValueCodec.decodeString((Object) "")));

      out.append(SubStream.j("")).append(ValueCodec.decodeString((Object) "")).append(HexFormat.byteToHex(getKind())).append(SubStream.j("")).append(getKind()).append(ValueCodec.decodeString((Object) ""));
      out.append(System.getProperty(SubStream.j("")));

      out.append(ValueCodec.decodeString((Object) "")).append(SubStream.j("")).append(HexFormat.shortToHex(getMode())).append(ValueCodec.decodeString((Object) "")).append(getMode()).append(SubStream.j(""));
      out.append(System.getProperty(ValueCodec.decodeString((Object) "")));

      out.append(SubStream.j("")).append(isHidden()).append('\n');
      out.append(ValueCodec.decodeString((Object) "")).append(isVisible()).append('\n');

      out.append(SubStream.j("")).append(isFlag4()).append('\n');
      out.append(ValueCodec.decodeString((Object) "")).append(isFlag8()).append('\n');

      out.append(SubStream.j("")).append(isEnabled()).append('\n');
      out.append(ValueCodec.decodeString((Object) "")).append(isLocked()).append('\n');

      out.append(SubStream.j(""));
      return out.toString();
   }

   public boolean isVisible() {
      return VISIBLE_BIT.anyBitSet((int) mode);
   }

   public int getHeight() {
      return height;
   }

   @Override
   public Object clone() {
      final ImageHeader2 copy = new ImageHeader2();

      copy.width = width;
      copy.height = height;
      copy.depth = depth;
      copy.index = index;
      copy.flags = flags;
      copy.kind = kind;
      copy.mode = mode;
      return copy;
   }

   /**
    * Leaves every field at zero, so all six switches start false.
    */
   public ImageHeader2() {

   }

   /**
    * Reads the 20 bytes in the same order serialize writes them: four ints, two bytes, then the
    * mode short.
    */
   public ImageHeader2(final RecordInput in) {
      width = in.readInt();
      height = in.readInt();
      depth = in.readInt();
      index = in.readInt();
      flags = in.readByte();
      kind = in.readByte();
      mode = in.readShort();
   }

   public boolean isLocked() {
      return LOCKED_BIT.anyBitSet((int) mode);
   }

   public void setHidden(final boolean hidden) {
      mode = HIDDEN_BIT.conditionalShort(mode, hidden);
   }

   public boolean isHidden() {
      return HIDDEN_BIT.anyBitSet((int) mode);
   }

   @Override
   public short getTypeCode() {
      return TYPE_CODE;
   }

   public short getMode() {
      return mode;
   }

   public int getDepth() {
      return depth;
   }

   public void setFlags(final byte flags) {
      this.flags = flags;
   }

}
