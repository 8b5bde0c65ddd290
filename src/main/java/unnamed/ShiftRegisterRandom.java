/*
 * Generates pseudo-random ints from a 512-word shift-register state, using index tables held by
 * the parent. Each step rewrites two state words and moves the position back by one slot.
 */
package unnamed;

public class ShiftRegisterRandom extends AbstractTableGenerator {
   private static final int SHIFT_B = 9;
   private static final int STATE_SIZE = 512;
   private static final int SHIFT_C = 5;
   private static final int SHIFT_A = 13;
   private static final long DEFAULT_SEED = -6104179812103820574L;

   public ShiftRegisterRandom() {
      super(512, 13, 9, 5);
   }

   public ShiftRegisterRandom(int[] seed) {
      super(512, 13, 9, 5, seed);
   }

   @Override
   public int nextInt(int bits) {
      int previousIndex = this.nextIndices[this.index];
      int current = this.state[this.index];
      int firstTap = this.state[this.offsets1[this.index]];
      int secondTap = this.state[this.offsets2[this.index]];
      int previous = this.state[previousIndex];
      // Mixes the current word with two tapped words through fixed shift-and-xor steps; the new
      // value written to the previous slot is also the output.
      int mixedFirst = current ^ current << 16 ^ (firstTap ^ firstTap << 15);
      int mixedSecond = secondTap ^ secondTap >>> 11;
      int newCurrent = mixedFirst ^ mixedSecond;
      int newPrevious = previous ^ previous << 2 ^ (mixedFirst ^ mixedFirst << 18) ^ mixedSecond << 28 ^ (newCurrent ^ newCurrent << 5 & 0xda442d24);
      this.state[this.index] = newCurrent;
      this.state[previousIndex] = newPrevious;
      // the register moves backwards one slot per step
      this.index = previousIndex;
      // The unsigned shift keeps the top bits: bits = 8 shifts by 24, giving 0 to 255.
      return newPrevious >>> 32 - bits;
   }

   public ShiftRegisterRandom(long seed) {
      super(512, 13, 9, 5, seed);
   }

   public ShiftRegisterRandom(int seed) {
      super(512, 13, 9, 5, seed);
   }
}
