/*
 * Keeps eight independent flags in the low eight bits of one int, using a shared BitField mask for
 * each bit from 0x1 to 0x80. Each getter asks its mask whether any of its bits are set. Each
 * setter stores the value that the mask's conditionalInt returns for the current bits and the
 * requested state. The whole state is read as one int and written back as one int.
 */
package unnamed;

/**
 * Eight single-bit flags packed into an int.
 */
public final class FlagSet implements Writable {

   /**
    * These masks are public static fields that are not final, so reassigning one changes how every
    * FlagSet reads and writes that flag.
    */
   public static BitField flag1 = IntInstanceCache.getInstance(0x1);
   public static BitField flag2 = IntInstanceCache.getInstance(0x2);
   public static BitField flag4 = IntInstanceCache.getInstance(0x4);
   public static BitField flag8 = IntInstanceCache.getInstance(0x8);
   public static BitField flag16 = IntInstanceCache.getInstance(0x10);
   public static BitField flag32 = IntInstanceCache.getInstance(0x20);
   public static BitField flag64 = IntInstanceCache.getInstance(0x40);
   public static BitField flag128 = IntInstanceCache.getInstance(0x80);



   private int bits;

   public FlagSet() {
      bits = 0;
   }

   /**
    * All 32 bits are kept exactly as read; bits above the eight flags are not masked off.
    */
   public FlagSet(final DataInput in) {
      super();
      bits = in.readInt();
   }

   /**
    * Returns a fixed 4, the size of the int read in the constructor, whatever flags are set.
    */
   public int getLength() {
      return 4;
   }

   public int getBits() {
      return bits;
   }

   public boolean isFlag1() {
      return flag1.anyBitSet(bits);
   }

   public boolean isFlag2() {
      return flag2.anyBitSet(bits);
   }

   public boolean isFlag4() {
      return flag4.anyBitSet(bits);
   }

   public boolean isFlag8() {
      return flag8.anyBitSet(bits);
   }

   public boolean isFlag16() {
      return flag16.anyBitSet(bits);
   }

   public boolean isFlag32() {
      return flag32.anyBitSet(bits);
   }

   public boolean isFlag64() {
      return flag64.anyBitSet(bits);
   }

   public boolean isFlag128() {
      return flag128.anyBitSet(bits);
   }

   public void setFlag1(boolean set) {
      bits = flag1.conditionalInt(bits, set);
   }

   public void setFlag2(boolean set) {
      bits = flag2.conditionalInt(bits, set);
   }

   public void setFlag4(boolean set) {
      bits = flag4.conditionalInt(bits, set);
   }

   public void setFlag8(boolean set) {
      bits = flag8.conditionalInt(bits, set);
   }

   public void setFlag16(boolean set) {
      bits = flag16.conditionalInt(bits, set);
   }

   public void setFlag32(boolean set) {
      bits = flag32.conditionalInt(bits, set);
   }

   public void setFlag64(boolean set) {
      bits = flag64.conditionalInt(bits, set);
   }

   public void setFlag128(boolean set) {
      bits = flag128.conditionalInt(bits, set);
   }

   /**
    * Passes the whole int to writeFlags, including any bits above 0x80 that came from the input.
    */
   public void writeTo(final DataWriter out) {
      out.writeFlags(bits);
   }

   @Override
   public String toString() {
      StringBuffer buffer = new StringBuffer();
      buffer.append(StringCipher.decode(""));
      buffer.append(TextCipher.decode(""));
      buffer.append(StringCipher.decode(""));
      buffer.append(TextCipher.decode(""));
      buffer.append(StringCipher.decode(""));
      buffer.append(TextCipher.decode(""));
      buffer.append(StringCipher.decode(""));
      buffer.append(TextCipher.decode(""));
      buffer.append(StringCipher.decode(""));
      buffer.append(TextCipher.decode(""));
      return buffer.toString();
   }

}
