package unnamed;

import java.io.IOException;
import java.lang.reflect.Array;

/**
 * A field of a TIFF directory: its tag, type, count and value. A value of four bytes or less stands in the
 * field itself; a longer one stands at the field's offset and is read from the file on request.
 */
public class KeyedEntry {
    public final int tag;
    public final int directoryType;
    public final TiffTag fieldType;
    public final int count;
    public final int valueOffset;
    public final byte[] valueOffsetBytes;
    public final int byteOrder;
    public final LicenseInfo tagInfo;
    private byte[] oversizeValue;

    public KeyedEntry(int tag, int directoryType, TiffTag fieldType, int count, int valueOffset,
            byte[] valueOffsetBytes, int byteOrder, LicenseInfo tagInfo) {
        this.tag = tag;
        this.directoryType = directoryType;
        this.fieldType = fieldType;
        this.count = count;
        this.valueOffset = valueOffset;
        this.valueOffsetBytes = valueOffsetBytes;
        this.byteOrder = byteOrder;
        this.tagInfo = tagInfo;
    }

    public boolean isLocalValue() {
        return count * fieldType.length <= 4;
    }

    public byte[] getRawBytes() {
        return isLocalValue() ? valueOffsetBytes : oversizeValue;
    }

    /**
     * Reads the value that stands outside the field from the file.
     */
    public void writeTo(ByteSource source) throws ValidationException, IOException {
        if (!isLocalValue()) {
            oversizeValue = source.readRange(valueOffset, count * fieldType.length);
        }
    }

    /**
     * Forgets the value read from outside the field.
     */
    public void reset() {
        oversizeValue = null;
    }

    public Object getValue() throws ValidationException {
        return tagInfo.read(this);
    }

    public int[] getIntValues() throws ValidationException {
        Object value = getValue();
        if (value instanceof Number) {
            return new int[] {((Number) value).intValue()};
        } else if (value instanceof int[]) {
            return (int[]) value;
        } else if (value != null && value.getClass().isArray() && !(value instanceof Object[])) {
            int[] result = new int[Array.getLength(value)];
            for (int i = 0; i < result.length; i++) {
                result[i] = ((Number) Array.get(value, i)).intValue();
            }
            return result;
        }
        throw new ValidationException(String.valueOf(value));
    }

    public String formatValue() {
        try {
            Object value = getValue();
            if (value == null) {
                return "";
            } else if (value instanceof Object[]) {
                return java.util.Arrays.toString((Object[]) value);
            } else if (value.getClass().isArray()) {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < Array.getLength(value); i++) {
                    sb.append(i == 0 ? "" : ", ").append(Array.get(value, i));
                }
                return sb.toString();
            }
            return value.toString();
        } catch (ValidationException e) {
            return e.getMessage();
        }
    }

    public String getKey() {
        return tagInfo.name;
    }

    public String getDescription() {
        return formatValue();
    }

    /**
     * The part of the file that holds the value outside the field, or {@code null} where the field holds it.
     */
    public FormattedValue getFormattedValue() {
        return isLocalValue() ? null : new ParameterSummary(this, valueOffset, count * fieldType.length);
    }
}
