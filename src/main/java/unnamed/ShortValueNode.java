/*
 * A record of type 0x1024 that carries one short as a two-byte payload. The value is read from a
 * DataInput when the record is constructed and is written back through a DataWriter, so the two
 * round-trip. toString prints the value in both hex and decimal, and clone copies only the value.
 */
package unnamed;

/**
 * Holds short value
 */
public final class ShortValueNode extends AbstractRecord {
   public static final short TYPE = 0x1024;

   /**
    * Matches the two bytes that write emits for the single short.
    */
   public static final short SIZE = 2;

   public static final short VALUE_1 = 1;

   public static final short VALUE_0 = 0;

   /**
    * Starts at 0 unless it is read from input or set afterwards.
    */
   private short value = VALUE_0;

   public ShortValueNode() {
      super();
   }

   /**
    * Instantiates a new {@code ShortValueNode} reading data from {@link DataInput}.
    */
   public ShortValueNode(DataInput i) {
      // Reads exactly one short, the same two bytes that write produces.
      this.value = i.readShort();
   }

   @Override
   public String toString() {
      StringBuffer sb = new StringBuffer();

      sb.append(ParsedPath.decode(""));
      sb.append(Handler2.decode((Object) "")); //NOI18N
      // Appends the value twice: first in hex through HexFormat, then in decimal.
      sb.append(ParsedPath.decode("")).append(HexFormat.format(getValue())).append(Handler2.decode((Object) "")).append(getValue()).append(ParsedPath.decode(""));
      // If the named system property is unset, getProperty returns null and the StringBuffer
      // appends the text "null".
      sb.append(System.getProperty(Handler2.decode((Object) ""))); //NOI18N

      sb.append(ParsedPath.decode("")); //NOI18N


      return sb.toString();
   }

   @Override
   public short getType() {
      return TYPE;
   }

   /**
    * Get the value.
    *
    * @return the value
    */
   public short getValue() {
      return value;
   }

   @Override
   public int getSize() {
      return SIZE;
   }

   @Override
   public void write(DataWriter o) {
      o.writeShort(value);
   }

   @Override
   public Object clone() {
      // Builds a fresh node rather than calling super.clone, so only value is copied.
      ShortValueNode f = new ShortValueNode();
      f.value = value;
      return f;
   }

   /**
    * Sets the value.
    *
    * @param val New Value
    */
   public void setValue(short val) {
      value = val;
   }
}
