/*
 * Holds a raw byte payload as a record of type 6. One constructor reads a caller-given number of
 * bytes from a decoder, writeTo emits the type, the payload length and then the bytes, and clone
 * builds a new array filled element by element.
 */
package unnamed;

public final class ByteBlock2 extends SerializableRecord {

   public static final short TYPE = 6;
   private static final byte[] EMPTY = new byte[0];
   private byte[] bytes;

   public ByteBlock2() {
      bytes = EMPTY;
   }

   /**
    * A negative length throws NegativeArraySizeException before anything is read from the decoder.
    */
   public ByteBlock2(final BitDecoder in, final int length) {
      byte[] data = new byte[length];
      in.read(data);
      this.bytes = data;
   }

   public short getType() {
      return TYPE;
   }

   /**
    * Counts only the payload bytes, not the two ints that writeTo puts in front of them.
    */
   public int getLength() {      
      return bytes.length;
   }

   public void writeTo(final DataWriter out) {
      // Writes the literal 6, equal to TYPE, so changing TYPE alone would not change the tag that
      // gets written.
      out.writeInt(6);
      out.writeInt(bytes.length);
      out.write(bytes);
   }
   
   @Override
   public String toString() {
      final StringBuffer buffer = new StringBuffer();
      String newLine = System.getProperty(StringDecryptorC.decrypt(""));
      buffer.append(StringCipher.decode("") + newLine);
      buffer.append(StringDecryptorC.decrypt("")).append(HexFormat.format(bytes)).append(
            newLine);
      buffer.append(StringCipher.decode("") + newLine);
      return buffer.toString();
   }

   @Override
   public Object clone() {
      final ByteBlock2 copy = new ByteBlock2();
      copy.bytes = new byte[this.bytes.length];
      for (int t = 0; t < this.bytes.length; t++) {
         copy.bytes[t] = bytes[t];
      }
      return copy;

   }

}
