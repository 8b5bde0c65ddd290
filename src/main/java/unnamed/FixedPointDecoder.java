/*
 * Decodes an int whose two low bits are flags: bit 1 selects a plain integer payload rather than
 * raw double bits, and bit 0 divides the result by 100.
 */
package unnamed;

public final class FixedPointDecoder {

    private FixedPointDecoder() {
    }


    public static double decodeScaled(int value) {
        long c = value;
        c >>= 2;
        double result = 0.0;

        if ((value & 2) == 2) {
            result = c;
        } else {
            result = Double.longBitsToDouble(c << 34);
        }

        // Example: value 1003 has payload 250 and bit 1 set, so the result is 250 / 100 = 2.5.
        if ((value & 1) == 1) {
            result /= 100.0;
        }
        return result;
    }


}
