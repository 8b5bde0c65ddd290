/*
 * A record tagged 4118 that holds an array of shorts and writes and reads it as a 16-bit count
 * followed by each value in 16 bits.
 */
package unnamed;

public final class ShortArrayValue
extends AbstractRecord
{
   public static final short TAG = 4118;
   private short[] values;

   public ShortArrayValue(short[] values)
   {
     // Keeps the caller's array as it is, so later changes to that array show through getValues
     // and serialize.
     this.values = values;
   }

   public short[] getValues()
   {
     return values;
   }

   @Override
   public int size()
   {
     // Two bytes for the count plus two per value, so 3 values give 2 + 6 = 8.
     return 2 + values.length * 2;
   }

   @Override
   public void serialize(DataWriter out)
   {
     int length = values.length;
     out.writeShort(length);
     for (int i=0; i<length; i++) out.writeShort(values[i]);
   }

   public ShortArrayValue(DataInput in)
   {
     // The count is read unsigned, and the array is sized to it before the values are read in
     // order.
     int length = in.readUShort();
     short values[] = new short[length];
     for (int i=0; i<length; i++) values[i] = in.readShort();
     this.values = values;
   }

   @Override
   public Object clone()
   {
     // Clones the array so the copy shares no storage with this record, whereas getValues returns
     // the live array.
     return new ShortArrayValue((short[])(values.clone()));
   }

   @Override
   public String toString()
   {
     StringBuffer buffer = new StringBuffer();
     buffer.append(UnitConverter.decodeString(""));
     buffer.append(AbstractClusterer.decode("")).append(UnitConverter.decodeString("")).append(getValues()).append(AbstractClusterer.decode(""));
     buffer.append("\n");
     buffer.append(UnitConverter.decodeString(""));
     return buffer.toString();
   }

   @Override
   public short getTag(){
       return TAG;
   }
}
