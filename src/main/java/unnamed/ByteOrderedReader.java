/*
 * Holds a current byte order and forwards each read call to the inherited method of the same kind
 * together with that order, so every read uses whatever order was last set. The order starts at 77
 * unless a constructor or setter supplies another. checkByteOrder replaces it only after
 * validating, while setByteOrder stores any value unchecked. hasPrefix is a separate static helper
 * for matching leading bytes.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class ByteOrderedReader extends BaseReader2 {
    // 77 is 'M', 73 is 'I'
    private int byteOrder = 77;

    public void setByteOrder(final int byteOrder) {
        this.byteOrder = byteOrder;
    }

    /**
     * The two orders must agree first, and then only 77 or 73 is accepted. For example, (73, 73)
     * sets the order to 73, (73, 77) fails on the mismatch, and (80, 80) fails the second check
     * without changing the order.
     */
    public void checkByteOrder(final int tagByteOrder, final int exifByteOrder) throws ValidationException, IOException {
        if (tagByteOrder != exifByteOrder) {
            throw new ValidationException(SequenceProperties.decodeString("") + tagByteOrder + BufferedImageFactory
                    .j("") + exifByteOrder + SequenceProperties.decodeString(""));
        }
        if (tagByteOrder == 77) {
            this.byteOrder = tagByteOrder;
        } else if (tagByteOrder == 73) {
            this.byteOrder = tagByteOrder;
        } else {
            throw new ValidationException(BufferedImageFactory.j("") + tagByteOrder);
        }
    }

    public final int readWith(final String errMsg, final InputStream in, final String exifErrMsg) throws ValidationException, IOException {
        return readWithOrder(errMsg, in, exifErrMsg, byteOrder);
    }

    public final int readFrom(final String errMsg, final InputStream in, final String exifErrMsg) throws ValidationException, IOException {
        return readFromWithOrder(errMsg, in, exifErrMsg, byteOrder);
    }

    public final int readStream(final String errMsg, final InputStream in, final String exifErrMsg) throws ValidationException, IOException {
        return readStreamWithOrder(errMsg, in, exifErrMsg, byteOrder);
    }

    /**
     * read4Bytes, read3Bytes and read2Bytes add nothing of their own: they call readWith,
     * readStream and readFrom respectively.
     */
    public final int read4Bytes(final String errMsg, final InputStream in, final String exifErrMsg) throws ValidationException, IOException {
        return readWith(errMsg, in, exifErrMsg);
    }

    public final int read3Bytes(final String errMsg, final InputStream in, final String exifErrMsg) throws ValidationException, IOException {
        return readStream(errMsg, in, exifErrMsg);
    }

    public final int read2Bytes(final String errMsg, final InputStream in, final String exifErrMsg) throws ValidationException, IOException {
        return readFrom(errMsg, in, exifErrMsg);
    }

    public final int readEntry(final String errMsg, final byte[] data) {
        return readEntryWithOrder(errMsg, data, byteOrder);
    }

    public final int readValue(final String errMsg, final int offset, final byte[] data) throws ValidationException {
        return readValueWithOrder(errMsg, offset, data, byteOrder);
    }

    public final int readTag(final String errMsg, final byte[] data) throws ValidationException {
        return readTagWithOrder(errMsg, data, byteOrder);
    }

    /**
     * The argument order changes here: data is passed before offset in the inherited call.
     */
    public final int readEntryAt(final String errMsg, final int offset, final byte[] data) {
        return readEntryAtWithOrder(errMsg, data, offset, byteOrder);
    }

    public final byte[] readBytes(final int numberOfBytes) {
        return readBytesWithOrder(numberOfBytes, byteOrder);
    }

    public ByteOrderedReader(final int byteOrder) {
        this.byteOrder = byteOrder;
    }

    /**
     * Leaves the field default of 77 in place.
     */
    public ByteOrderedReader() {
    }

    public int getByteOrder() {
        return byteOrder;
    }

    /**
     * Returns false for a null array or one shorter than the prefix. An empty prefix matches any
     * non-null array, and a null prefix throws NullPointerException when its length is read.
     */
    public static boolean hasPrefix(final byte[] array, final byte[] prefix) {
        if ((array == null) || (array.length < prefix.length)) {
            return false;
        }

        for (int i = 0; i < prefix.length; i++) {
            if (array[i] != prefix[i]) {
                return false;
            }
        }

        return true;
    }
}
