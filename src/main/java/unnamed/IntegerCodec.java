/*
 * Converts TIFF directory entries to Integer values or int data, and turns Java integers back into
 * bytes through the superclass readers and encoder.
 */
package unnamed;

public class IntegerCodec extends TiffTag {
   public Object read(KeyedEntry entry) throws ValidationException {
      // A single value is read from the entry's inline valueOffsetBytes. Larger counts read
      // entry.count values from bytesOf(entry), starting at offset 0. The first argument of both
      // readers is built from the codec name and the tag name.
      if (entry.count == 1) {
         return new Integer(this.readSingleValue(this.name + com.drew.metadata.AuX.j((Object)"") + entry.tagInfo.name + fH.j(""), entry.valueOffsetBytes, entry.byteOrder));
      } else {
         return this.readValues(this.name + com.drew.metadata.AuX.j((Object)"") + entry.tagInfo.name + fH.j(""), this.bytesOf(entry), 0, entry.count, entry.byteOrder);
      }
   }

   public byte[] encode(Object ob, int type) throws WrappedException {
      // Accepts Integer, int[] and Integer[]. An Integer[] is unboxed element by element, so a
      // null element throws NullPointerException. Any other type raises WrappedException, whose
      // message includes the object and its type.
      if (ob instanceof Integer) {
         return this.encodeValues(new int[]{((Integer)ob).intValue()}, type);
      } else if (ob instanceof int[]) {
         return this.encodeValues((int[]) ob, type);
      } else if (ob instanceof Integer[]) {
         Integer[] array = (Integer[])((Integer[])ob);
         int[] temp = new int[array.length];

         for(int i = 0; i < temp.length; ++i) {
            temp[i] = array[i].intValue();
         }

         return this.encodeValues(temp, type);
      } else {
         throw new WrappedException(com.drew.metadata.AuX.j((Object)"") + ob + fH.j("") + ErrorReporter.describeType(ob) + com.drew.metadata.AuX.j((Object)""));
      }
   }

   public IntegerCodec(int tiffID, String keyPrefix) {
      super(tiffID, 2, keyPrefix);
   }
}
