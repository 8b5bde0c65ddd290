/*
 * Holds one short value as a record with type code 34 and a fixed length of two bytes. The
 * constructor reads the value from a DataInput with readShort, and writeTo writes it back with
 * writeShort. toString shows the value in hex between resource strings.
 */
package unnamed;

import solvazo.version.Version;

public final class ShortRecord extends AbstractRecord {
   public static final short TYPE_CODE = 34;
   private short value;

   public void setValue(short value) {
      this.value = value;
   }

   @Override
   public int getLength() {
      return 2;
   }

   @Override
   public String toString() {
      StringBuffer buffer = new StringBuffer();
      buffer.append(StringResources.getString(""));
      buffer.append(Version.decodeString((Object) "")).append(Integer.toHexString(this.getValue())).append("\n");
      buffer.append(StringResources.getString(""));
      return buffer.toString();
   }

   public ShortRecord() {
   }

   public ShortRecord(DataInput in) {
      this.value = in.readShort();
   }

   public short getValue() {
      return this.value;
   }

   @Override
   public short getTypeCode() {
      // Returns the same value as TYPE_CODE.
      return 34;
   }

   @Override
   public void writeTo(DataWriter out) {
      out.writeShort(this.getValue());
   }
}
