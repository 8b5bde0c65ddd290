package unnamed;

import java.io.IOException;

import javax.imageio.stream.ImageInputStream;

/**
 * A tag of an image file directory: its number, type and count, and its values, read from an image input
 * stream, with the table that names the tags.
 */
public abstract class DefaultMessages {
    public final NameTable nameTable;
    public int tag;
    public int type;
    public int count;
    public int[] intValues;
    public ConstantLookupA[] rationals;
    public String stringValue;
    public byte[] byteValues;
    public float[] floatValues;

    public DefaultMessages(NameTable nameTable, int tag) {
        this.nameTable = nameTable;
        this.tag = tag;
    }

    public int getTag() {
        return tag;
    }

    /**
     * Returns the values: one number or an array of them, the text or the bytes.
     */
    public Object getValue() {
        if (intValues != null) {
            return intValues.length == 1 ? (Object) Integer.valueOf(intValues[0]) : intValues;
        } else if (rationals != null) {
            return rationals.length == 1 ? rationals[0] : rationals;
        } else if (floatValues != null) {
            return floatValues.length == 1 ? (Object) Float.valueOf(floatValues[0]) : floatValues;
        } else if (stringValue != null) {
            return stringValue;
        }
        return byteValues;
    }

    /**
     * Appends the values, separated by commas; bytes in hex.
     */
    public void appendValue(StringBuilder sb) {
        if (intValues != null) {
            for (int i = 0; i < intValues.length; i++) {
                sb.append(i == 0 ? "" : ",").append(intValues[i]);
            }
        } else if (rationals != null) {
            for (int i = 0; i < rationals.length; i++) {
                sb.append(i == 0 ? "" : ",").append(rationals[i]);
            }
        } else if (floatValues != null) {
            for (int i = 0; i < floatValues.length; i++) {
                sb.append(i == 0 ? "" : ",").append(floatValues[i]);
            }
        } else if (stringValue != null) {
            sb.append(stringValue);
        } else if (byteValues != null) {
            for (int i = 0; i < byteValues.length; i++) {
                sb.append(i == 0 ? "" : ",").append(Integer.toHexString(byteValues[i] & 0xff));
            }
        }
    }

    /**
     * Reads signed bytes at an offset, keeping the stream's position.
     */
    public int[] readBytesAt(ImageInputStream iis, long offset, int count) throws IOException {
        int[] values = new int[count];
        iis.mark();
        try {
            iis.seek(offset);
            for (int i = 0; i < count; i++) {
                values[i] = iis.readByte();
            }
        } finally {
            iis.reset();
        }
        return values;
    }

    /**
     * Reads signed shorts at an offset, keeping the stream's position.
     */
    public int[] readShortsAt(ImageInputStream iis, long offset, int count) throws IOException {
        int[] values = new int[count];
        iis.mark();
        try {
            iis.seek(offset);
            for (int i = 0; i < count; i++) {
                values[i] = iis.readShort();
            }
        } finally {
            iis.reset();
        }
        return values;
    }

    /**
     * Reads ints at an offset, keeping the stream's position.
     */
    public int[] readIntsAt(ImageInputStream iis, long offset, int count) throws IOException {
        int[] values = new int[count];
        iis.mark();
        try {
            iis.seek(offset);
            for (int i = 0; i < count; i++) {
                values[i] = iis.readInt();
            }
        } finally {
            iis.reset();
        }
        return values;
    }

    public static String decode(Object s) {
        return (String) s;
    }

    public static String localize(Object s) {
        return (String) s;
    }
}
