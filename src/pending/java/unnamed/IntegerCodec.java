package unnamed;

public class IntegerCodec extends TiffTag {
   public Object readValue(KeyedEntry entry) throws ValidationException {
      if (entry.valueCount == 1) {
         return new Integer(this.readIntValue(this.keyPrefix + com.drew.metadata.AuX.j((Object)"") + entry.key.name + fH.j(""), entry.offset, entry.extra));
      } else {
         return this.readValues(this.keyPrefix + com.drew.metadata.AuX.j((Object)"") + entry.key.name + fH.j(""), this.elementCount(entry), 0, entry.valueCount, entry.extra);
      }
   }

   public byte[] toByteArray(Object ob, int type) throws WrappedException {
      if (ob instanceof Integer) {
         return this.encodeInts(new int[]{((Integer)ob).intValue()}, type);
      } else if (ob instanceof int[]) {
         return this.encodeInts((int[])((int[])ob), type);
      } else if (ob instanceof Integer[]) {
         Integer[] array = (Integer[])((Integer[])ob);
         int[] temp = new int[array.length];

         for(int i = 0; i < temp.length; ++i) {
            temp[i] = array[i].intValue();
         }

         return this.encodeInts(temp, type);
      } else {
         throw new WrappedException(com.drew.metadata.AuX.j((Object)"") + ob + fH.j("") + ErrorReporter.describeType(ob) + com.drew.metadata.AuX.j((Object)""));
      }
   }

   public IntegerCodec(int tiffID, String keyPrefix) {
      super(tiffID, 2, keyPrefix);
   }
}
