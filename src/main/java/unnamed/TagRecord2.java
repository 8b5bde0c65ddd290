/*
 * Holds a fixed-size record of type 2133: three shorts followed by six raw bytes, read in that
 * order from a DataInput and written back in the same order by writeTo.
 */
package unnamed;

public final class TagRecord2 extends AbstractRecord {

   private short version;
   public static final short TYPE = 2133;
   private short count;
   private short offset;
   private byte[] data;
   
   public TagRecord2(final DataInput in) {
      super();
      version = in.readShort();
      count = in.readShort();
      offset = in.readShort();
      data = new byte[6];
      in.readFully(data);
   }

   @Override
   public int getSize() {      
      // Three two-byte shorts plus six data bytes make 12. This total must match the reads in the
      // constructor and the writes in writeTo.
      return 2 + 2 + 2 + 6;
   }

   @Override
   public short getType() {      
      return TYPE;
   }

   @Override
   public void writeTo(final DataWriter out) {
      out.writeShort(version);
      out.writeShort(count);
      out.writeShort(offset);
      out.write(data);
   }

   @Override
   public String toString() {
      StringBuffer buffer = new StringBuffer();
      buffer.append(SubStream.j("")).append(EmptyMessages.decode("")).append(HexFormat.format(version)).append('\n');
      buffer.append(SubStream.j("")).append(HexFormat.format(count)).append('\n');
      buffer.append(EmptyMessages.decode("")).append(HexFormat.format(offset)).append('\n');
      buffer.append(SubStream.j("")).append(HexFormat.format(data)).append('\n');
      buffer.append(EmptyMessages.decode(""));
      return buffer.toString();
   }

}
