/*
 * Decodes a variable-width LZW code stream read through a BitReader with the given bit order.
 * Codes below clearCode = 1 << minCodeSize are one-byte literals, clearCode resets the table and
 * endCode = clearCode + 1 stops decoding; other codes write their string and usually add one
 * entry, while code widths grow from minCodeSize + 1 bits up to 12. nextCode, codeSize and the
 * dictionary are instance state, so decode calls on one instance must not overlap.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class LzwDecoder {

    private final DictionaryListener dictionaryListener;
    private final int bitOrder;
    private final int clearCode;
    private final int endCode;
    private final byte[][] dictionary;
    private final int minCodeSize;
    private int nextCode = -1;
    private int codeSize;
    private boolean earlyChange; // True if code size changes early
    private int bytesWritten = 0;

    private static final int MAX_TABLE_SIZE = 4096;

    public LzwDecoder(int minCodeSize, int bitOrder) {
        this(minCodeSize, bitOrder, null);
    }

    public LzwDecoder(int minCodeSize, int bitOrder, final DictionaryListener pListener) {
        dictionaryListener = pListener;
        this.bitOrder = bitOrder;
        this.minCodeSize = minCodeSize;

        dictionary = new byte[MAX_TABLE_SIZE][];

        clearCode = 1 << minCodeSize;
        endCode = clearCode + 1;

        if (null != pListener) {
            pListener.onEntry(clearCode, endCode);
        }

        initTable();
    }

    private void initTable() {
        codeSize = minCodeSize;
        // + binds tighter than <<, so minCodeSize = 8 prefills 1024 slots; those from clearCode +
        // 2 upward are overwritten as codes are assigned, and getEntry refuses them until then.
        int dictionarySize = 1 << codeSize + 2;

        for (int i = 0; i < dictionarySize; ++i) {
            dictionary[i] = new byte[] { (byte) i, };
        }
    }

    /**
     * Takes effect only if called before decode, which reads it when setting up the BitReader and
     * on every width check.
     */
    public void enableEarlyChange() {
        earlyChange = true;
    }

    public byte[] decode(InputStream input, int expectedSize) throws IOException {
        int parsedCode = -1;
        int oldParsedCode = -1; 
        final BitReader reader = new BitReader(input, bitOrder);

        if (earlyChange) {
            reader.setEarlyChange();
        }

        final ByteArrayOutputStream out = new ByteArrayOutputStream(expectedSize);

        resetState();

        while ((parsedCode = readCode(reader)) != endCode) {
            // After a clear the next code must be a literal; it is written but adds no entry,
            // having no previous string to extend.
            if (parsedCode == clearCode) {
                resetState();

                if (bytesWritten >= expectedSize) {
                    break;
                }

                parsedCode = readCode(reader);

                if (parsedCode == endCode) {
                    break;
                }

                byte[] entry = getEntry(parsedCode);

                writeBytes(out, entry);

                oldParsedCode = parsedCode;
            }
            else if (isKnownCode(parsedCode)) {
                writeBytes(out, getEntry(parsedCode));

                addEntry(appendByte(getEntry(oldParsedCode), firstByte(getEntry(parsedCode))));

                oldParsedCode = parsedCode;
            }
            else {
                // A code beyond the table is taken as the entry about to be created, the previous
                // string plus its own first byte; e.g. previous AB yields ABA, which is both
                // written and added.
                byte[] oldParsedCodeEntry = getEntry(oldParsedCode);
                byte oldParsedCodeFirstByte = firstByte(oldParsedCodeEntry);

                byte[] append = appendByte(oldParsedCodeEntry, oldParsedCodeFirstByte);

                writeBytes(out, append);
                addEntry(append);

                oldParsedCode = parsedCode;
            }

            // The check follows a whole entry, so output can exceed expectedSize by up to one
            // entry's length.
            if (bytesWritten >= expectedSize) {
                break;
            }
        }

        byte[] decodedBytes = out.toByteArray();

        return decodedBytes;
    }

    private void resetState() {
        // With minCodeSize = 8 this gives next code 258 and 9-bit codes.
        nextCode = (1 << minCodeSize) + 2;
        codeSize = minCodeSize;

        increaseCodeSize();
    }

    private boolean isKnownCode(int code) {
        return code < nextCode;
    }

    private void writeBytes(OutputStream out, byte[] bytes) throws IOException {
        out.write(bytes);
        bytesWritten += bytes.length;
    }

    private byte[] getEntry(int code) throws IOException {
        if (code >= nextCode || code < 0) {
            throw new IOException(de.schlichtherle.xml.nuL.j("") + code + SequenceValueKeys.decode("") + nextCode
                    + de.schlichtherle.xml.nuL.j("") + codeSize + SequenceValueKeys.decode("") + dictionary.length);
        }

        return dictionary[code];
    }

    private void addEntry(byte[] entry) throws IOException {
        // Once nextCode reaches 4096 new entries are dropped until a clear code; the middle branch
        // throws when room remains overall but the current width cannot address nextCode.
        if (nextCode < (1 << codeSize)) {
            dictionary[nextCode] = entry;
            nextCode++;
            updateCodeSize();
        }
        else if (nextCode < MAX_TABLE_SIZE) {
            throw new IOException(de.schlichtherle.xml.nuL.j("") + nextCode + SequenceValueKeys.decode("") + codeSize);
        }
    }

    /**
     * With codeSize 9 the width becomes 10 when nextCode reaches 512, or 511 with earlyChange.
     */
    private void updateCodeSize() {
        // NOTE: When earlyChange is set, CodeSize is increased 1 code early (1 << codeSize)-1 instead of 1 << codeSize
        if (nextCode == ((1 << codeSize) - (earlyChange ? 1 : 0)))
            increaseCodeSize();
    }

    private void increaseCodeSize() {
        if (codeSize != 12) {
            codeSize++;
        }
    }

    private int readCode(BitReader reader) throws IOException {
        int parsedCode = reader.readBits(codeSize);

        // Every raw code, clear and end codes included, is reported before it is interpreted.
        if (null != dictionaryListener) dictionaryListener.onEntry(parsedCode);

        return parsedCode;
    }

    /**
     * Returns the first byte of the provided byte array.
     * 
     * @param bytes the bytes
     * @return the first byte
     */
    private byte firstByte(byte[] bytes) {
        return bytes[0];
    }

    /**
     * Appends a byte to the given old byte array, returning the new byte array.
     * 
     * @param oldBytes the old byte array
     * @param byteToAppend the new byte
     * @return the new byte array, with the appended byte
     */
    private byte[] appendByte(byte[] oldBytes, byte byteToAppend) {
        byte[] newBytes = new byte[oldBytes.length + 1];
        System.arraycopy(oldBytes, 0, newBytes, 0, oldBytes.length);
        newBytes[newBytes.length - 1] = byteToAppend;

        return newBytes;
    }
}
