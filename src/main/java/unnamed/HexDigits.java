/*
 * Converts one ASCII hex digit byte to its value, for example '7' to 7 and 'b' or 'B' to 11, and
 * throws DecodeException for anything else.
 */
package unnamed;

public class HexDigits {

    public static int hexDigitValue(byte digit) throws DecodeException {
        int d = Character.digit((char) digit, 16);
        if (d == -1) {
            throw new DecodeException(StringDecoderA.decode("") + digit);
        }

        return d;
    }
}
