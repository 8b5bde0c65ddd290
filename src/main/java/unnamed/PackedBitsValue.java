/*
 * Tagged value holding an int whose three low bytes can be read separately.
 */
package unnamed;

public class PackedBitsValue extends TaggedValue {
   public PackedBitsValue(short tagNumber, int value) {
      super(tagNumber, value);
   }

   public byte getLowByte() {
      // Example: 0x12A456 gives low 0x56, second 0xA4 (as byte -92) and third 0x12, because the
      // byte cast makes values over 127 negative.
      return (byte) (this.bValue & 0xFF);
   }

   public byte getThirdByte() {
      return (byte) (this.bValue >> 16 & 0xFF);
   }

   public byte getSecondByte() {
      return (byte) (this.bValue >> 8 & 0xFF);
   }

   public int getValue() {
      return this.bValue;
   }
}
