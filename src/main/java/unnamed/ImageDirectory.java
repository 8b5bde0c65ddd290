/*
 * Holds a directory of tagged entries read at a byte position, with a byte span derived from the
 * entry count. It looks up entries by tag to find offset and count pairs and turns them into
 * ranges. It also formats, resets or writes its entries in list order. An optional pixel source,
 * set after construction, enables rendering.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

public class ImageDirectory extends FormattedValue implements ImageElement
{
   public final int kind;
   public final int offset;
   public final ArrayList entries;
   private TileDecoder pixelSource = null;
   private ByteBlock parent = null;
   
   /**
    * With three entries the span passed to super is 2 + 36 + 4 = 42 bytes.
    */
   public ImageDirectory(int kind, ArrayList entries, int position, int offset) {
      // 2-byte entry count, 12 bytes per entry and 4 trailing bytes
      super(position, 2+entries.size()*12+4);
      this.kind = kind;
      this.entries = entries;
      this.offset = offset;
   }
   
   public BufferedImage render() throws ValidationException, IOException {
      Map hints = null;
      return renderWith(hints);
   }
   
   /**
    * Returns null until setPixelSource has supplied a source; otherwise a new DirectoryRenderer
    * draws this directory with the given hints.
    */
   public BufferedImage renderWith(Map hints) throws ValidationException, IOException {
      if (pixelSource == null) return null;
      return new DirectoryRenderer().render(this, hints);
   }
      
   /**
    * A linear scan that returns the first entry whose tag equals id.version. When entries is null
    * it returns null even if throwIfAbsent is set.
    */
   public KeyedEntry findEntry(LicenseInfo id, boolean throwIfAbsent) throws ValidationException {
      if (entries == null) return null;
      for (int i=0; i<entries.size(); ++i) {
         KeyedEntry entry = (KeyedEntry)entries.get(i);
         if (entry.tag == id.version) return entry;
      }
      if (throwIfAbsent) throw new ValidationException(new StringBuffer().append(TypeAdapter.decode("")).append(id.getVersionString()).toString());
      return null;
   }
      
   public KeyedEntry findEntry(LicenseInfo id) throws ValidationException {
      boolean throwIfAbsent = false;
      return findEntry(id, throwIfAbsent);
   }
   
   public String getKindName() {
      return kindName(kind);
   }

   /**
    * Maps a kind code to its display name; codes not listed fall to the default case.
    */
   public static final String kindName(int kind) {
      switch (kind) {
         case -1: return "";
         case 1: return TypeAdapter.decode("");
         case -2: return TypeAdapter.decode("");
         case 0: return TextException.decode("");
         case 2: return TextException.decode("");
         case -3: return TextException.decode("");
         case -4: return TypeAdapter.decode("");
         default: return TextException.decode("");
      }
   }

   public boolean hasOptionalEntry() throws ValidationException {
      KeyedEntry entry = findEntry(BLOCK_OFFSET);
      if (null != entry) return true;
      return false;
   }
   
   /**
    * True when either offsets entry exists, without checking for its matching counts entry.
    */
   public boolean hasPrimaryEntry() throws ValidationException {
      KeyedEntry offsetsEntry = findEntry(PRIMARY_OFFSETS);
      if (null != offsetsEntry) return true;
      KeyedEntry offsetEntry = findEntry(SECONDARY_OFFSETS);      
      if (null != offsetEntry) return true;
      return false;
   }

   /**
    * A complete primary offset and count pair wins and gives false; failing that, a complete
    * secondary pair gives true. Half of a pair does not count, and with no complete pair it
    * throws.
    */
   public boolean usesSecondaryPair() throws ValidationException {
      KeyedEntry ny = findEntry(PRIMARY_OFFSETS);
      KeyedEntry nc = findEntry(PRIMARY_COUNTS);
      KeyedEntry oy = findEntry(SECONDARY_OFFSETS);
      KeyedEntry oc = findEntry(SECONDARY_COUNTS);
      if (ny != null && nc != null) return false;
      if (oy != null && oc != null) return true;
      if (oy != null && oc != null) return true;
      throw new ValidationException(TextException.decode(""));
   }

   /**
    * Uses the same preference as usesSecondaryPair: the primary pair is used whenever both of its
    * entries exist.
    */
   public ArrayList getPairedEntries() throws ValidationException {
      KeyedEntry ny = findEntry(PRIMARY_OFFSETS);
      KeyedEntry nc = findEntry(PRIMARY_COUNTS);
      KeyedEntry oy = findEntry(SECONDARY_OFFSETS);
      KeyedEntry oc = findEntry(SECONDARY_COUNTS);

      if (ny != null && nc != null) {
         return pairRanges(ny, nc);
      } else if (oy != null && oc != null) {
         return pairRanges(oy, oc);
      }
      throw new ValidationException(TypeAdapter.decode(""));
   }
   
   /**
    * Zips offsets with counts by index, so offsets [100, 200] and counts [10, 20] give ranges
    * (100, 10) and (200, 20). Differing lengths throw instead.
    */
   private ArrayList pairRanges(KeyedEntry offsetsEntry, KeyedEntry countsEntry) throws ValidationException {
      int[] offsets = offsetsEntry.getIntValues();
      int[] counts = countsEntry.getIntValues();
      if (offsets.length != counts.length) {
         throw new ValidationException(new StringBuffer().append(TextException.decode("")).append(offsets.length).append(TypeAdapter.decode("")).append(counts.length).append(TextException.decode("")).toString());
      }
      ArrayList result = new ArrayList();
      for (int i=0; i<offsets.length; ++i) {
         result.add(new NullableTextItem(this, offsets[i], counts[i]));
      } 
      return result;
   }

   /**
    * Shallow copy: the list is new but holds the same entry objects.
    */
   public ArrayList copyEntries() {
      return new ArrayList(entries);
   }

   /**
    * Wraps each entry in a new SourceWrapper, keeping list order.
    */
   public ArrayList getEntries() {
      ArrayList result = new ArrayList();
      for (int i=0; i<entries.size(); ++i) {
         result.add(new SourceWrapper((KeyedEntry)entries.get(i)));
      }
      return result;
   }

   public TileDecoder getPixelSource() {
      return pixelSource;
   }
   
   public void setPixelSource(TileDecoder pixelSource) {
      this.pixelSource = pixelSource;
   }
   
   public void setParent(ByteBlock parent) {
      this.parent = parent;
   }
   
   public ByteBlock getParent() {
      return parent;
   }

   public void resetEntries() {
      for (int i=0; i<entries.size(); ++i) {
         KeyedEntry entry = (KeyedEntry)entries.get(i);
         entry.reset();
      }
   }

   /**
    * Without extended it returns a one-line summary with the kind name. Extended output has one
    * line per entry, and the number on each line starts at lowerBound + 2, past the 2-byte count,
    * then grows by 12 per entry. So lowerBound 8 gives 10, 22, 34.
    */
   public String format(boolean extended) {
      if (!extended) {
         return new StringBuffer().append(TypeAdapter.decode("")).append(getKindName()).append(TextException.decode("")).toString();
      }
      int indent = lowerBound+2;
      StringBuffer s = new StringBuffer();
      for (int i=0; i<entries.size(); ++i) {
         KeyedEntry entry = (KeyedEntry)entries.get(i);
         s.append("\t");
         s.append(new StringBuffer().append(TypeAdapter.decode("")).append(indent).append(TextException.decode("")).toString());
         s.append(entry.tagInfo.name);
         s.append(new StringBuffer().append(TypeAdapter.decode("")).append(entry.tag).append(TextException.decode("")).append(Integer.toHexString(entry.tag)).append(TypeAdapter.decode("")).toString());
         s.append(new StringBuffer().append(TextException.decode("")).append(entry.fieldType.name).toString());
         s.append(new StringBuffer().append(TypeAdapter.decode("")).append(entry.fieldType.bytesOf(entry).length).toString());
         s.append(new StringBuffer().append("").append(entry.formatValue()).toString());
         s.append("\n");
         indent+=12;
      }
      return s.toString();
   }

   /**
    * Uses only the first value of each entry and throws when either entry is missing.
    */
   public NullableTextItem buildRange() throws ValidationException {
      KeyedEntry offsetEntry = findEntry(BLOCK_OFFSET);
      KeyedEntry countEntry = findEntry(BLOCK_LENGTH);
      if (offsetEntry == null || countEntry == null) throw new ValidationException(TypeAdapter.decode(""));
      int offset = offsetEntry.getIntValues()[0];
      int length = countEntry.getIntValues()[0];
      return new NullableTextItem(this, offset, length);
   }


   /**
    * Writes each entry in list order; an exception from one entry stops the remaining writes.
    */
   public void writeTo(ByteSource out) throws ValidationException, IOException {
      for (int i=0; i<entries.size(); ++i) {
         KeyedEntry entry = (KeyedEntry)entries.get(i);
         entry.writeTo(out);
      }
   }

}
