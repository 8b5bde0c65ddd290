/*
 * Palette record with tag 146 holding an ordered list of RGB entries. The DataInput constructor
 * reads a 16-bit count and then that many entries, and writeTo emits the same shape. The
 * no-argument constructor seeds the default colours. Callers address entries by palette index,
 * which setEntry and getEntryBytes shift down by HEADER_SIZE to reach a list slot.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * 目前一共56个色值
 */
public final class PaletteChunk extends AbstractRecord {
  public static final short TAG_ID = 146;
  /**
   * The maximum number of entries that may be set in this chunk.
   */
  public static final byte MAX_ENTRIES = 56;
  /**
   * Palette index of the first entry held by this chunk.
   */
  public static final short HEADER_SIZE = 8;

  /**
   * Shared by setEntry, getEntryBytes, writeTo and getDataLength; its size is the count that gets
   * written, and setEntry may grow it, but no method here removes entries.
   */
  private final List<RgbEntry> entries;

  public PaletteChunk(final DataInput dataInput) {
    super();
    final int entryCount = dataInput.readShort();
    // A negative count makes the ArrayList constructor throw IllegalArgumentException before any
    // entry is read.
    this.entries = new ArrayList<>(entryCount);
    for (int i = 0; i < entryCount; i++) {
      this.entries.add(new RgbEntry(dataInput));
    }
  }

  @Override
  public String toString() {
    final StringBuffer buffer = new StringBuffer();
    buffer.append(StringFormat.decode(""));
    buffer.append(ArgStrings.decode("")).append(this.entries.size()).append('\n');
    for (int i = 0; i < this.entries.size(); i++) {
      final RgbEntry rgb = this.entries.get(i);
      buffer.append(StringFormat.decode("")).append(i).append('\n');
      buffer.append(rgb.toString());
      buffer.append(ArgStrings.decode("")).append(i).append('\n');
    }
    buffer.append(StringFormat.decode(""));
    return buffer.toString();
  }

  @Override
  public short getTagId() {
    return TAG_ID;
  }

  @Override
  public int getDataLength() {
    // Two bytes for the count plus four per entry: 56 entries give 226.
    return 2 + (this.entries.size() * 4);
  }

  public PaletteChunk() {
    super();
    final RgbEntry[] defaults = createDefaultEntries();
    this.entries = new ArrayList<>(defaults.length);
    for (int i = 0; i < defaults.length; i++) {
      this.entries.add(defaults[i]);
    }
  }

  @Override
  public void writeTo(final DataWriter out) {
    out.writeShort(this.entries.size());
    for (int i = 0; i < this.entries.size(); i++) {
      this.entries.get(i).serialize(out);
    }
  }

  private static RgbEntry createEntry(final int red, final int green, final int blue) {
    return new RgbEntry(red, green, blue);
  }

  private static RgbEntry[] createDefaultEntries() {
    // List order is index order, so position n here is palette index n + 8; some colours appear
    // more than once.
    return new RgbEntry[]{
      createEntry(0, 0, 0),
      createEntry(255, 255, 255),
      createEntry(255, 0, 0),
      createEntry(0, 255, 0),
      createEntry(0, 0, 255),
      createEntry(255, 255, 0),
      createEntry(255, 0, 255),
      createEntry(0, 255, 255),
      createEntry(128, 0, 0),
      createEntry(0, 128, 0),
      createEntry(0, 0, 128),
      createEntry(128, 128, 0),
      createEntry(128, 0, 128),
      createEntry(0, 128, 128),
      createEntry(192, 192, 192),
      createEntry(128, 128, 128),
      createEntry(153, 153, 255),
      createEntry(153, 51, 102),
      createEntry(255, 255, 204),
      createEntry(204, 255, 255),
      createEntry(102, 0, 102),
      createEntry(255, 128, 128),
      createEntry(0, 102, 204),
      createEntry(204, 204, 255),
      createEntry(0, 0, 128),
      createEntry(255, 0, 255),
      createEntry(255, 255, 0),
      createEntry(0, 255, 255),
      createEntry(128, 0, 128),
      createEntry(128, 0, 0),
      createEntry(0, 128, 128),
      createEntry(0, 0, 255),
      createEntry(0, 204, 255),
      createEntry(204, 255, 255),
      createEntry(204, 255, 204),
      createEntry(255, 255, 153),
      createEntry(153, 204, 255),
      createEntry(255, 153, 204),
      createEntry(204, 153, 255),
      createEntry(255, 204, 153),
      createEntry(51, 102, 255),
      createEntry(51, 204, 204),
      createEntry(153, 204, 0),
      createEntry(255, 204, 0),
      createEntry(255, 153, 0),
      createEntry(255, 102, 0),
      createEntry(102, 102, 153),
      createEntry(150, 150, 150),
      createEntry(0, 51, 102),
      createEntry(51, 153, 102),
      createEntry(0, 51, 0),
      createEntry(51, 51, 0),
      createEntry(153, 51, 0),
      createEntry(153, 51, 102),
      createEntry(51, 51, 153),
      createEntry(51, 51, 51),
    };
  }

  public void setEntry(final short index, final byte red, final byte green, final byte blue) {
    final int maxIndex = MAX_ENTRIES;
    final int resolvedIndex = index - HEADER_SIZE;
    // Only palette indexes 8 to 63 are accepted; any other index returns without changing
    // anything.
    if (resolvedIndex < 0 || resolvedIndex >= maxIndex) {
      return;
    }
    // Pads with black entries until the slot exists: on a chunk read with three entries, index 12
    // maps to slot 4, so two black entries are added before slot 4 is set.
    while (this.entries.size() <= resolvedIndex) {
      this.entries.add(new RgbEntry(0, 0, 0));
    }
    final RgbEntry newEntry = new RgbEntry(red, green, blue);
    this.entries.set(resolvedIndex, newEntry);
  }

  public byte[] getEntryBytes(final int index) {
    final int resolvedIndex = index - HEADER_SIZE;
    // Unlike setEntry, the upper bound here is the current list size rather than 56, and an absent
    // index yields null instead of an exception.
    if (resolvedIndex < 0 || resolvedIndex >= this.entries.size()) {
      return null;
    }
    return this.entries.get(resolvedIndex).toBytes();
  }
}
