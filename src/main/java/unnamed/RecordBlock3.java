/*
 * Reads and writes one binary record: a RawHeader, fixed fields, a counted array of RecordEntry
 * items and a payload whose type depends on the kind field. The reading constructor and writeTo
 * handle the fields in the same order, and setPayload keeps kind and duration in step with the
 * payload.
 */
package unnamed;

public final class RecordBlock3 extends AbstractRecord {
   private long duration;
   private Writable payload;
   private RawHeader header;
   public static final short TYPE_CODE = 2152;
   private int kind;
   private RecordEntry[] entries;
   private int flags;
   private byte version;
   private long offset;

   public void setDuration(long duration) {
      this.duration = duration;
   }

   @Override
   public int getLength() {
      // Of the 27 fixed bytes, 15 are the fields written after the header (2 + 1 + 4 + 2 + 4 + 2);
      // each entry counts as 8 bytes. Entries and payload must be set before this is called.
      return 8 * this.entries.length + 27 + this.payload.getLength();
   }

   @Override
   public void writeTo(DataWriter writer) {
      this.header.writeTo(writer);
      writer.writeShort(this.kind);
      writer.writeByte(this.version);
      // Offset and duration are held as unsigned 32-bit values in longs and narrowed back to int
      // for writing.
      writer.writeInt((int)this.offset);
      writer.writeShort(this.entries.length);
      writer.writeInt((int)this.duration);
      writer.writeShort(this.flags);

      int i;
      for(i = 0; i < this.entries.length; ++i) {
         this.entries[i].writeTo(writer);
      }

      this.payload.writeTo(writer);
   }

   @Override
   public String toString() {
      StringBuffer text;
      (text = new StringBuffer()).append(StringDecoder.decode(""));
      text.append(StringDecryptorA.decrypt(""));
      return text.toString();
   }

   public RecordBlock3(DataInput input) {
      this.header = new RawHeader(input);
      this.kind = input.readUShort();
      this.version = input.readByte();
      // The mask keeps the 32 bits unsigned, so a raw -1 becomes 4294967295.
      this.offset = input.readInt() & 0xFFFFFFFFL;
      int entryCount = input.readUShort();
      this.duration = input.readInt() & 0xFFFFFFFFL;
      this.flags = input.readUShort();
      this.entries = new RecordEntry[entryCount];

      for(int i = 0; i < this.entries.length; ++i) {
         this.entries[i] = new RecordEntry(input);
      }

      // Kinds 2, 3 and 4 choose the payload type; any other kind leaves the payload unset and
      // writes a message to standard error.
      switch(this.kind) {
      case 2:
         this.payload = new DataBlock(input);
         break;
      case 3:
         this.payload = new FlagSet(input);
         break;
      case 4:
         this.payload = new Kind4Payload(input);
         break;
      default:
         System.err.println(StringDecoder.decode("") + this.kind + StringDecryptorA.decrypt(""));
      }
   }

   public Writable getPayload() {
      return this.payload;
   }

   public long getDuration() {
      return this.duration;
   }

   public RecordBlock3() {
      this.header = new RawHeader();
      this.header.setMajorVersion(TYPE_CODE);
   }

   public RecordEntry[] getEntries() {
      return this.entries;
   }

   @Override
   public short getTypeCode() {
      return TYPE_CODE;
   }

   public void setPayload(Writable payload) {
      this.payload = payload;
      // Kind follows the payload's class, and for any other class the previous kind stays. For
      // kind 3, duration becomes the payload length, so 40 bytes gives 40; every other kind resets
      // it to 0.
      if (payload instanceof DataBlock) {
         this.kind = 2;
      }

      if (payload instanceof FlagSet) {
         this.kind = 3;
      }

      if (payload instanceof Kind4Payload) {
         this.kind = 4;
      }

      if (this.kind == 3) {
         this.duration = this.payload.getLength();
      } else {
         this.duration = 0L;
      }

   }

   public int getKind() {
      return this.kind;
   }

   public void setEntries(RecordEntry[] entries) {
      this.entries = entries;
   }

   @Override
   public Object clone() {
      return this.copy();
   }

   private RecordBlock3(RecordBlock3 other) {
      this.header = other.header;
      this.kind = other.kind;
      this.version = other.version;
      this.offset = other.offset;
      this.duration = other.duration;
      this.flags = other.flags;
      // The entries array gets its own copy, but the entry objects, header and payload stay shared
      // with the source.
      this.entries = other.entries == null ? null : other.entries.clone();
      this.payload = other.payload;
   }

   public RecordBlock3 copy() {
      return new RecordBlock3(this);
   }
}
