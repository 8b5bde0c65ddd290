/*
 * Percent-encodes and percent-decodes bytes. The static SAFE_CHARS table marks the bytes that pass
 * through unchanged; encodeBytes writes every other byte as % plus two uppercase hex digits, and
 * turns a space into '+'. decodeBytes reverses this. The String and Object overloads convert
 * between text and bytes using the charset field: encode(String) and encode(Object) lead to
 * decodeBytes, while resolve and decode(Object) lead to encodeBytes.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.util.BitSet;

public class URLCodec implements BinaryEncoder, BinaryDecoder, Resolver, TextDecoder {

    /**
     * Indexed by the unsigned byte value, 0 to 255.
     */
    public static final BitSet SAFE_CHARS = new BitSet(256);

    public static final byte ESCAPE_CHAR = '%';

    public static final int RADIX = 16;

    public String charset;

    static {

        for (int i = 'a'; i <= 'z'; i++) {
            SAFE_CHARS.set(i);
        }
        for (int i = 'A'; i <= 'Z'; i++) {
            SAFE_CHARS.set(i);
        }
        for (int i = '0'; i <= '9'; i++) {
            SAFE_CHARS.set(i);
        }
        SAFE_CHARS.set('-');
        SAFE_CHARS.set('_');
        SAFE_CHARS.set('.');
        SAFE_CHARS.set('*');
        // The space is marked safe only so that encodeBytes can turn it into '+' instead of %20.
        SAFE_CHARS.set(' ');

    }

    public URLCodec() {
        this("");
    }

    public URLCodec(String charset) {
        this.charset = charset;
    }

    public static final byte[] encodeBytes(BitSet safeChars, byte[] bytes) {

        if (bytes == null) {
            return null;
        }
        if (safeChars == null) {
            // A null table falls back to SAFE_CHARS.
            safeChars = SAFE_CHARS;
        }

        ByteArrayOutputStream buffer = new ByteArrayOutputStream();

        for (byte c : bytes) {

            // Maps a signed byte to 0–255, so -1 becomes 256 - 1 = 255.
            int b = c < 0 ? ('\u0100' + c) : c;

            char c1, c2;
            if (safeChars.get(b)) {
                if (b == ' ')
                    b = '+';
                buffer.write(b);

            } else {
                buffer.write(ESCAPE_CHAR);
                // For 0xE9 (byte -23), b = 233, so this writes '%', 'E', '9'.
                c1 = Character.toUpperCase(Character.forDigit((b >> 4) & 0xF, RADIX));
                c2 = Character.toUpperCase(Character.forDigit((b) & 0xF, RADIX));

                buffer.write(c1);
                buffer.write(c2);
            }
        }

        return buffer.toByteArray();
    }

    public static final byte[] decodeBytes(byte[] bytes) throws DecodeException {

        if (bytes == null) {
            return null;
        }

        ByteArrayOutputStream buffer = new ByteArrayOutputStream();

        for (int i = 0; i < bytes.length; i++) {

            // Bytes other than '+' and '%' are copied through; write keeps only the low eight
            // bits.
            int b = bytes[i];

            if (b == '+') {
                buffer.write(' ');

            } else if (b == ESCAPE_CHAR) {
                try {
                    // Reads the two bytes after '%' and moves i past them; a truncated "%4" at the
                    // end runs off the array and becomes a DecodeException.
                    int u = HexDigits.hexDigitValue(bytes[++i]);
                    int l = HexDigits.hexDigitValue(bytes[++i]);
                    // The first digit is the high nibble, so "%41" yields 4 × 16 + 1 = 65.
                    buffer.write((char) ((u << 4) + l));

                } catch (ArrayIndexOutOfBoundsException e) {
                    throw new DecodeException(AbstractChunk.decodeString(""), e);
                }

            } else {
                buffer.write(b);

            }

        }
        return buffer.toByteArray();
    }

    public byte[] encode(byte[] bytes) {
        return encodeBytes(SAFE_CHARS, bytes);
    }

    public byte[] decode(byte[] bytes) throws DecodeException {
        return decodeBytes(bytes);
    }

    public String encode(String pString) throws DecodeException {
        if (pString == null) {
            return null;
        }
        try {
            return encode2(pString, this.getEncoding());

        } catch (UnsupportedEncodingException e) {

            throw new DecodeException(e.getMessage(), e);

        }
    }

    public String encode2(String pString, String pCharset) throws DecodeException, UnsupportedEncodingException {
        if (pString == null) {
            return null;
        }
        // Percent-decodes the bytes of pString, then builds the result as text in pCharset.
        return new String(decode(ByteStringConverter.toBytes(pString)), pCharset);
    }

    public Object encode(Object pObject) throws DecodeException {
        if (pObject == null) {
            return null;
        }
        if (pObject instanceof byte[]) {
            return decode((byte[]) pObject);
        } else if (pObject instanceof String) {
            return encode((String) pObject);
        } else {
            // Types other than byte[] and String are rejected, with the class name in the message.
            throw new DecodeException(StringDecoder.decode("")
                    + pObject.getClass().getName() + AbstractChunk.decodeString(""));
        }
    }


    public String getEncoding2() {
        return this.charset;
    }

    public String encode(String pString, String pCharset) throws UnsupportedEncodingException {
        if (pString == null) {
            return null;
        }
        // The text is turned into bytes in pCharset, percent-encoded, and then converted back to a
        // String.
        return ByteStringConverter.fromBytes(encode(pString.getBytes(pCharset)));
    }

    public String resolve(String regExpr) throws DecoderException {
        if (regExpr == null) {
            return null;
        }
        try {
            // Uses the charset field; an UnsupportedEncodingException is rethrown as a
            // DecoderException.
            return this.encode(regExpr, getEncoding());

        } catch (UnsupportedEncodingException e) {

            throw new DecoderException(e.getMessage(), e);

        }
    }

    public Object decode(Object pObject) throws DecoderException {
        if (pObject == null) {
            return null;
        }
        if (pObject instanceof byte[]) {
            // A byte[] goes to encode(byte[]), so this overload percent-encodes byte arrays.
            return encode((byte[]) pObject);
        } else if (pObject instanceof String) {
            return this.resolve((String) pObject);
        } else {
            throw new DecoderException(StringDecoder.decode("")
                    + pObject.getClass().getName() + AbstractChunk.decodeString(""));
        }
    }


    public String getEncoding() {
        return this.charset;
    }

}
