/*
 * Holds a record's payload as one opaque byte array, taken whole from the remaining input and
 * written back unchanged, so its byte count is just the array length. A 16-byte block starting at
 * offset 12 is exposed separately, and isZeroBlock compares it with an all-zero block.
 */
package unnamed;

import java.util.Arrays;

public final class Trailer extends AbstractRecord {

    public static final short TYPE_ID = 0x089c;

    private byte[] data;

    public Trailer(byte[] data) {
        this.data = data;
    }

    /**
     * 构造方法.
     */
    public Trailer(DataInput in) {
        this.data = in.readRemainder();
    }

    @Override
    public short getTypeId() {
        return TYPE_ID;
    }

    /**
     * 复制对象.
     */
    @Override
    public Object clone() {
        // Delegates to copy, so clones get their own payload array.
        return copy();
    }

    public Trailer copy() {
        // Cloning the array keeps the copy and the original from sharing payload bytes.
        return new Trailer(data.clone());
    }

    private static final byte[] ZERO_BLOCK = new byte[16];

    /**
     * <code>true</code>表示相关数据全为零，即为零Trailer.
     */
    public boolean isZeroBlock() {
        return Arrays.equals(getBlock(), ZERO_BLOCK);
    }

    /**
     * 获取数据块.
     */
    public byte[] getBlock() {
        final byte[] result = new byte[16];
        // Needs at least 28 bytes of data (offset 12 plus 16); a shorter payload makes arraycopy
        // throw IndexOutOfBoundsException.
        System.arraycopy(data, 12, result, 0, result.length);
        return result;
    }

    /**
     * 获取对象字符串值.
     */
    @Override
    public String toString() {
        final StringBuffer buf = new StringBuffer();

        buf.append(LabelDecoder.decodeString("")).append(
                GammaTable.decodeString("")).append(
                LabelDecoder.decodeString(""));

        // 转换为16进制值，并且转换为大写
        buf.append(Integer.toHexString(TYPE_ID).toUpperCase() + GammaTable.decodeString(""));

        // Appends the whole payload in hex, followed by a newline.
        buf.append(LabelDecoder.decodeString("")).append(
                HexFormat.toHex(data)).append("\n");

        buf.append(GammaTable.decodeString("")).append(LabelDecoder.decodeString("")).append(
                GammaTable.decodeString(""));

        return buf.toString();
    }

    /**
     * 输出对象.
     */
    @Override
    public void writeTo(DataWriter out) {
        out.write(data);
    }

    @Override
    public int getByteCount() {
        return data.length;
    }

}
