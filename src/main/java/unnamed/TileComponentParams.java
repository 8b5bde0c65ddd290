package unnamed;

import solvazo.FolderProcessor;

public final class TileComponentParams extends AbstractRecord {
  public static final short TYPE_ID = 446;
  private int flags;
  private Item2 title;
  /**
   * Shared text used by toText whenever a given string is null or empty.
   */
  private static final Item2 EMPTY = new Item2(IdSizeComparator.xorDecode(""));
  private Item2 author;
  private static final BitField MASK_MID;
  private static final BitField MASK_BIT8;
  private static final BitField MASK_BIT9;
  private EntryList3 pairs;
  private static final BitField MASK_BIT7;
  /**
   * Written right after the primary block size. When built from arguments it is this default, and
   * when read it is the stream's value.
   */
  private short reserved = 16352;
  private static final BitField MASK_LOW;
  private static final BitField MASK_BIT18;
  private static final BitField MASK_BIT19;
  private DataBlock3 primary;
  private short trailer = 0;
  private Item2 creator;
  private static final BitField MASK_HIGH;
  private DataBlock3 secondary;
  private Item2 copyright;

  public int getHighField() {
    // Reads the field under mask 7340032, which covers bits 20 to 22.
    return MASK_HIGH.extractShifted(this.flags);
  }

  // encoded size: 3 header bytes plus one or two bytes per character
  private static int textSize(Item2 text) {
    String value = text.getString();
    return 3 + value.length() * (StringCodec.hasMultibyte(value)?2:1);
  }

  @Override
  public String toString() {
    StringBuffer buffer = new StringBuffer();
    buffer.append(FolderProcessor.decode(""));
    buffer.append(IdSizeComparator.xorDecode("")).append(Integer.toHexString(this.flags));
    buffer.append(FolderProcessor.decode("")).append(textOf(this.title));
    buffer.append(IdSizeComparator.xorDecode("")).append(textOf(this.author));
    buffer.append(FolderProcessor.decode("")).append(textOf(this.copyright));
    buffer.append(IdSizeComparator.xorDecode("")).append(textOf(this.creator));
    buffer.append("\n");
    appendSection(buffer, FolderProcessor.decode(""), this.primary);
    appendSection(buffer, IdSizeComparator.xorDecode(""), this.secondary);
    buffer.append(FolderProcessor.decode(""));
    int count = this.pairs.size();

    for(int i = 0; i < count; ++i) {
      if(i > 0) {
        buffer.append(IdSizeComparator.xorDecode(""));
      }

      Policy range = this.pairs.get(i);
      // Each range prints as (firstRow,lastRow,firstColumn,lastColumn), and ranges after the first
      // are preceded by a separator.
      buffer.append('(').append(range.getFirstRow()).append(',').append(range.getLastRow());
      buffer.append(',').append(range.getFirstColumn()).append(',').append(range.getLastColumn()).append(')');
    }

    buffer.append("\n");
    buffer.append(FolderProcessor.decode(""));
    return buffer.toString();
  }

  public boolean isBitF() {
    return MASK_BIT8.anyBitSet(this.flags);
  }

  private static void writeText(Item2 text, DataWriter out) {
    text.writeTo(out);
  }

  public boolean isBitG() {
    return MASK_BIT7.anyBitSet(this.flags);
  }

  public boolean isBitC() {
    return MASK_BIT18.anyBitSet(this.flags);
  }

  private static void appendSection(StringBuffer buffer, String label, DataBlock3 block) {
    buffer.append(label);
    // A missing block gets a fixed label. Otherwise each parsed marker is printed on its own
    // tab-indented line.
    if(block == null) {
      buffer.append(FolderProcessor.decode(""));
    } else {
      Node2[] markers = block.parseMarkers();
      buffer.append('\n');

      for(int i = 0; i < markers.length; ++i) {
        buffer.append('\t').append(markers[i].toString()).append('\n');
      }

    }
  }

  @Override
  public Object clone() {
    return this.duplicate();
  }

  // a copy built anew from this record's texts, markers and flags; the pairs are shared
  private TileComponentParams duplicate() {
    TileComponentParams copy = new TileComponentParams(0, 0, 0, false, false, false, false, this.title.getString(), this.copyright.getString(), false, this.author.getString(), this.creator.getString(), this.primary.parseMarkers(), this.secondary.parseMarkers(), this.pairs);
    // The constructor was given zeroed flag fields, so the packed flags and both extra shorts are
    // copied over afterwards.
    copy.flags = this.flags;
    copy.reserved = this.reserved;
    copy.trailer = this.trailer;
    return copy;
  }

  // a single NUL character stands for an empty text
  private static String textOf(Item2 text) {
    String value = text.getString();
    return value.length() == 1 && value.charAt(0) == 0?IdSizeComparator.xorDecode(""):value;
  }

  @Override
  public void write(DataWriter out) {
    // This order must match the reading constructor field for field, or reading back would
    // misalign every later field.
    out.writeInt(this.flags);
    writeText(this.title, out);
    writeText(this.author, out);
    writeText(this.copyright, out);
    writeText(this.creator, out);
    // getOffset is the value written as the block's size, and the reading constructor uses it as
    // the length to read.
    out.writeShort(this.primary.getOffset());
    out.writeShort(this.reserved);
    this.primary.writeHeader(out);
    out.writeShort(this.secondary.getOffset());
    out.writeShort(this.trailer);
    this.secondary.writeHeader(out);
    this.pairs.write(out);
  }

  public boolean isBitA() {
    return MASK_BIT19.anyBitSet(this.flags);
  }

  @Override
  public int getSize() {
    // The 12 fixed bytes are the 4-byte flags plus two pairs of 2-byte shorts, one pair before
    // each block.
    int size = 12;
    // For example, a narrow title "Ab" adds 3 + 2 = 5 bytes.
    size += textSize(this.title);
    size += textSize(this.author);
    size += textSize(this.copyright);
    size += textSize(this.creator);
    size += this.primary.getOffset();
    size += this.secondary.getOffset();
    size += this.pairs.getByteSize();
    return size;
  }

  @Override
  public short getTypeId() {
    return 446;
  }

  public int getBitsC() {
    return MASK_MID.extractShifted(this.flags);
  }

  public boolean isBitI() {
    return MASK_BIT9.anyBitSet(this.flags);
  }

  private static Item2 readText(DataInput in) {
    return new Item2(in);
  }

  public int getLowBits() {
    return MASK_LOW.extractShifted(this.flags);
  }

  private static Item2 toText(String value) {
    return value != null && value.length() >= 1?new Item2(value):EMPTY;
  }

  public TileComponentParams(int lowBits, int highField, int bitsC, boolean bitF, boolean bitI, boolean bitG, boolean bitC, String title, String copyright, boolean bitA, String author, String creator, Node2[] primaryMarkers, Node2[] secondaryMarkers, EntryList3 pairs) {
    // Starting from 0, each BitField merges its own argument into packed, so every field lands
    // under its mask independently of the others.
    int packed = 0;
    packed = MASK_LOW.mergeShifted(packed, lowBits);
    packed = MASK_HIGH.mergeShifted(packed, highField);
    packed = MASK_MID.mergeShifted(packed, bitsC);
    packed = MASK_BIT8.conditionalInt(packed, bitF);
    packed = MASK_BIT9.conditionalInt(packed, bitI);
    packed = MASK_BIT7.conditionalInt(packed, bitG);
    packed = MASK_BIT18.conditionalInt(packed, bitC);
    packed = MASK_BIT19.conditionalInt(packed, bitA);
    this.flags = packed;
    this.title = toText(title);
    this.copyright = toText(copyright);
    this.author = toText(author);
    this.creator = toText(creator);
    this.primary = DataBlock3.fromMarkers(primaryMarkers);
    this.secondary = DataBlock3.fromMarkers(secondaryMarkers);
    this.pairs = pairs;
  }

  public TileComponentParams(DataInput in) {
    this.flags = in.readInt();
    this.title = readText(in);
    this.author = readText(in);
    this.copyright = readText(in);
    this.creator = readText(in);
    // The block size is read unsigned, so values up to 65535 are accepted.
    int primarySize = in.readUShort();
    this.reserved = in.readShort();
    this.primary = DataBlock3.read(primarySize, in);
    int secondarySize = in.readUShort();
    this.trailer = in.readShort();
    this.secondary = DataBlock3.read(secondarySize, in);
    this.pairs = new EntryList3(in);
  }

  public EntryList3 getEntries() {
    return this.pairs;
  }

  static {
    // Masks: 15 covers bits 0 to 3, 112 covers bits 4 to 6, 128, 256 and 512 are bits 7 to 9,
    // 262144 and 524288 are bits 18 and 19, and 7340032 covers bits 20 to 22.
    MASK_LOW = new BitField(15);
    MASK_MID = new BitField(112);
    MASK_BIT7 = new BitField(128);
    MASK_BIT8 = new BitField(256);
    MASK_BIT9 = new BitField(512);
    MASK_BIT18 = new BitField(262144);
    MASK_BIT19 = new BitField(524288);
    MASK_HIGH = new BitField(7340032);
  }
}
