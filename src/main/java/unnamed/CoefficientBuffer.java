/*
 * Keeps a mode byte and a pair of int values for each index, with a fallback pair from the
 * constructor used for indices left in mode 0. The mode array is sized once by the constructor and
 * starts all zero. The two value arrays are allocated only when setValues first records a pair,
 * and getFirst and getSecond read them only for indices whose mode is 1.
 */
package unnamed;

public class CoefficientBuffer {
   public static final byte MODE_DEFAULT = 0;
   public static final int MODE_EXPLICIT = 1;
   public static final byte MODE_DERIVED = 2;
   public static final byte MODE_UNSUPPORTED = 3;
   public static final int INDEX_NONE = 0;
   public static final int COUNT_LIMIT = 2;
   public static final byte FLAG_SET = 1;
   private byte[] modes;
   private int[] firstValues;
   private int[] secondValues;
   private int fallbackFirst;
   private int fallbackSecond;

   public void setValues(int pass, int count1, int count2) {
      // A negative count means the value is not given. At least one count must be non-negative;
      // otherwise IllegalArgumentException is thrown before any state changes.
      if (count1 >= 0 || count2 >= 0) {
         this.modes[pass] = 1;
         // Both value arrays are created together with the mode array's length, so one null check
         // covers both.
         if (this.firstValues == null) {
            this.firstValues = new int[this.modes.length];
            this.secondValues = new int[this.modes.length];
         }

         // Example: with fallbacks 4 and 7, counts (-1, 3) store 4 as first and 3 as second.
         this.firstValues[pass] = count1 >= 0 ? count1 : this.fallbackFirst;
         this.secondValues[pass] = count2 >= 0 ? count2 : this.fallbackSecond;
         throw new jj2000.j2k.NotImplementedError(NamedValue4.xorDecodeString((Object)""));
      } else {
         throw new IllegalArgumentException();
      }
   }

   public int getFallbackFirst() {
      return this.fallbackFirst;
   }

   public int getFallbackSecond() {
      return this.fallbackSecond;
   }

   public byte getMode(int index) {
      return this.modes[index];
   }

   public int getFirst(int index) {
      // Mode 0 never touches firstValues, which may still be null at this point.
      switch(this.modes[index]) {
      case 0:
         return this.fallbackFirst;
      case 1:
         return this.firstValues[index];
      case 2:
         throw new jj2000.j2k.NotImplementedError();
      case 3:
         throw new jj2000.j2k.NotImplementedError();
      default:
         throw new Error(TextDecoder.decode(""));
      }
   }

   public int getSecond(int index) {
      switch(this.modes[index]) {
      case 0:
         return this.fallbackSecond;
      case 1:
         return this.secondValues[index];
      case 2:
         throw new jj2000.j2k.NotImplementedError();
      case 3:
         throw new jj2000.j2k.NotImplementedError();
      default:
         throw new Error(NamedValue4.xorDecodeString((Object)""));
      }
   }

   public CoefficientBuffer(int ntps, int fbf, int fbs) {
      this.fallbackFirst = fbf;
      this.fallbackSecond = fbs;
      this.modes = new byte[ntps];
   }

   public static String unscrambleString(Object str) {
      int keyI = (4 << 4) ^ (2 ^ 5);
      int keyC = ((2 ^ 5) << 4) ^ 1;

      String original = (String)str;
      char[] chars = new char[original.length()];
      for(int i = chars.length - 1; i >= 0; i--) {
         chars[i] = (char)(original.charAt(i) ^ keyC);
         --i;

         if (i < 0) {
            break;
         }

         chars[i] = (char)(original.charAt(i) ^ keyI);
      }
      return new String(chars);
   }
}
