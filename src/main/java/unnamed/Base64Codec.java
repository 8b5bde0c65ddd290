/*
 * Converts bytes to text made of 6-bit symbols and back. encodeChunked packs each three input
 * bytes into four symbols looked up in ALPHABET, pads a short tail with '=' and can break the
 * output with '\n'. decode reverses this through decodeTable, which the static block builds from
 * ALPHABET. The other public methods are thin wrappers over these two.
 */
package unnamed;

public class Base64Codec {

    private static byte[] ALPHABET = {65, 66, 67, 68, 69, 70, 71, 72, 73, 74, 75, 76, 77, 78, 79, 80, 81, 82, 83, 84, 85, 86,
            87, 88, 89, 90, 97, 98, 99, 100, 101, 102, 103, 104, 105, 106, 107, 108, 109, 110, 111, 112, 113, 114, 115,
            116, 117, 118, 119, 120, 121, 122, 48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 43, 47};

    private static final byte WHITE_SPACE = -2;
    /**
     * Reverse lookup used by decode: a byte maps to its ALPHABET position, or to INVALID,
     * WHITE_SPACE or PAD, and only entries of 0 or more carry data.
     */
    private static byte[] decodeTable = new byte[255];
    private static final byte INVALID = -1;
    private static final byte PAD = -3;

    static {
        int j;
        // Every entry starts as INVALID, so decode throws on any byte not marked afterwards; the
        // marks below overwrite this default.
        for (j = 0; j < 255; j++) decodeTable[j] = INVALID;
        for(int i = 0; i < ALPHABET.length; i++)  decodeTable[ALPHABET[i]] = (byte) i;
        // Marking these as WHITE_SPACE makes decode skip them, including the '\n' that
        // encodeChunked inserts between chunks.
        decodeTable[9] = WHITE_SPACE;
        decodeTable[10] = WHITE_SPACE;
        decodeTable[13] = WHITE_SPACE;
        decodeTable[32] = WHITE_SPACE;
        decodeTable['='] = PAD;
    }

    public static final byte[] encodeChunked(byte[] binaryData, int maxChunkLength) {
        // Always round the length in order to avoid incomplete chunks
        maxChunkLength = (maxChunkLength / 4) * 4;
        // A negative length stays negative after rounding, so it is forced to 0, which turns
        // chunking off; e.g. 10 rounds to 8, while -5 rounds to -4 and then becomes 0.
        if (maxChunkLength < 0) {
            maxChunkLength = 0;
        }

        // Four symbols per started group of three bytes, e.g. 5 bytes give ((5+2)/3)*4 = 8;
        // newlines go between chunks but not after the last, e.g. 16 symbols in chunks of 8 add
        // (16-1)/8 = 1.
        int encodedDataLength = ((binaryData.length + 2) / 3) * 4;
        if (maxChunkLength > 0) {
            encodedDataLength += (encodedDataLength - 1) / (maxChunkLength);
        }
        final byte[] encodedData = new byte[encodedDataLength];
        int encodedPosition = 0;
        byte thisByte = 0, nextByte = 0, nextNextByte = 0;

        int i = 0;
        int position = 0;
        while (i + 3 <= binaryData.length) {
            thisByte = binaryData[i++];
            nextByte = binaryData[i++];
            nextNextByte = binaryData[i++];

            // Masking with 0xff stops a negative byte from sign-extending, so -1 contributes 255;
            // bytes 0x01, 0x02, 0x03 merge to 0x010203 and split into the indices 0, 16, 8 and 3.
            int mergedBytes = (thisByte & 0xff) << 16;
            mergedBytes |=  (nextByte & 0xff) << 8;
            mergedBytes |= (nextNextByte & 0xff) << 0;

            // Translate the three 8-bit numbers into four 6-bit bases
            int mask = 0xfc0000;
            int shift = 18;

            int index = (mergedBytes & mask) >> shift;
            encodedData[encodedPosition++] = ALPHABET[index];
            mask = mask >> 6;
            shift = shift - 6;
            index = (mergedBytes & mask) >> shift;
            encodedData[encodedPosition++] = ALPHABET[index];
            mask = mask >> 6;
            shift = shift - 6;
            index = (mergedBytes & mask) >> shift;
            encodedData[encodedPosition++] = ALPHABET[index];
            mask = mask >> 6;
            shift = shift - 6;
            index = mergedBytes & mask;
            encodedData[encodedPosition++] = ALPHABET[index];

            position += 4;

            // Chunk
            if (encodedPosition < encodedDataLength && maxChunkLength > 0) {
                // position counts only symbols from full groups, so a newline follows every
                // maxChunkLength of them; the encodedPosition check stops a newline from being
                // written after the final group when no tail follows.
                if (position % maxChunkLength == 0) {
                    encodedData[encodedPosition++] = '\n';
                }
            }
        }

        // Remaining one or two bytes, padded with '='
        if (binaryData.length - i == 2) {
            // Two leftover bytes fill 16 of 24 bits, which is enough for three symbols, so the
            // fourth becomes '='; one leftover byte below yields two symbols and two '='.
            thisByte = binaryData[i];
            nextByte = binaryData[i + 1];
            nextNextByte = 0;

            int mergedBytes = (thisByte & 0xff) << 16;
            mergedBytes |=  (nextByte & 0xff) << 8;
            mergedBytes |= (nextNextByte & 0xff) << 0;

            // Translate the three 8-bit numbers into four 6-bit bases
            int mask = 0xfc0000;
            int shift = 18;
            int index = (mergedBytes & mask) >> shift;
            encodedData[encodedPosition++] = ALPHABET[index];

            mask = mask >> 6;
            shift = shift - 6;
            index = (mergedBytes & mask) >> shift;
            encodedData[encodedPosition++] = ALPHABET[index];
            mask = mask >> 6;
            shift = shift - 6;
            index = (mergedBytes & mask) >> shift;
            encodedData[encodedPosition++] = ALPHABET[index];

            encodedData[encodedPosition++] = '=';
        } else if (binaryData.length - i == 1) {
            thisByte = binaryData[i];
            nextByte = 0;
            nextNextByte = 0;

            int mergedBytes = (thisByte & 0xff) << 16;
            mergedBytes |=  (nextByte & 0xff) << 8;
            mergedBytes |= (nextNextByte & 0xff) << 0;

            // Translate the three 8-bit numbers into four 6-bit bases
            int mask = 0xfc0000;
            int shift = 18;
            int index = (mergedBytes & mask) >> shift;
            encodedData[encodedPosition++] = ALPHABET[index];

            mask = mask >> 6;
            shift = shift - 6;
            index = (mergedBytes & mask) >> shift;
            encodedData[encodedPosition++] = ALPHABET[index];

            encodedData[encodedPosition++] = '=';
            encodedData[encodedPosition++] = '=';
        }

        return encodedData;
    }

    public static final byte[] encode(byte[] binaryData) {
        return encodeChunked(binaryData, 0);
    }

    public static final String encodeString(String plainText) {
        // Uses the platform default charset both for getBytes and for building the result String;
        // decodeString does the same.
        return new String(encode(plainText.getBytes()));
    }

    public static final byte[] decode(byte[] encodedData) throws IllegalArgumentException{
        int i = 0, j = 0, n = 0 ;
        // First pass packs the data symbols at the front of the caller's array, overwriting it in
        // place; whitespace and '=' are dropped, and an INVALID byte throws
        // IllegalArgumentException.
        for (i = 0; i < encodedData.length; i++) {
            byte b = decodeTable[encodedData[i]];
            if (b >= 0)  encodedData[n++] = b;
             else if (b == INVALID) throw new IllegalArgumentException(FilterIterator.j(""));
        }

        // Adjust for padding
        while (n > 0 && encodedData[n - 1] == PAD) n--;
        // Each symbol carries 6 bits, so n symbols hold n*3/4 whole bytes, e.g. 6 symbols give 4
        // bytes and 7 give 5.
        byte [] decodedData = new byte[ n * 3 / 4 ];
        for (i = 0, j = 0; j < decodedData.length - 2; j += 3) {
            decodedData[j] = (byte) ((encodedData[i] << 2 & 0xff) | (encodedData[i+1] >>> 4 & 0x3));
            decodedData[j+1] = (byte) ((encodedData[i+1] << 4 & 0xff) | (encodedData[i+2] >>> 2 & 0xf));
            decodedData[j+2] = (byte) ((encodedData[i+2] << 6 & 0xff) | encodedData[i+3] & 0x3f);
            i += 4;
        }

        // Whatever the four-symbol loop leaves, at most two bytes, is filled from the next two or
        // three symbols, joining the 6-bit pieces the way encodeChunked split them.
        if (j < decodedData.length) decodedData[j] = (byte) ((encodedData[i] << 2 & 0xff) | (encodedData[i+1] >>> 4 & 0x3));
        j++;

        if (j < decodedData.length) decodedData[j] = (byte) ((encodedData[i+1] << 4 & 0xff) | (encodedData[i+2] >>> 2 & 0xf));
        return decodedData;
    }

    public static final String decodeString(String encodedData) {
        return new String(decode(encodedData.getBytes()));
    }
}
