package unnamed;

import java.io.IOException;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

/**
 * The blocks that stand before the TIFF structure of a raw file: each a 4 byte name, read big-endian, the 4 byte
 * length of its body and the body; the blocks end where the byte order mark of the TIFF header stands.
 * {@link #size()} is where the TIFF structure starts.
 */
public class BlockText {
    private static final int TIFF_LITTLE_ENDIAN = 0x49492A00;
    private static final int TIFF_BIG_ENDIAN = 0x4D4D002A;

    private final List<ImageHeader> blocks = new ArrayList<ImageHeader>();
    private int size;

    /** Reads the blocks from {@code offset} on, their lengths and bodies in the given byte order. */
    public void writeBlock(ExtendedImageInputStream in, int offset, ByteOrder order) throws IOException {
        ByteOrder saved = in.getByteOrder();
        blocks.clear();
        in.seek(offset);
        try {
            while (true) {
                long start = in.getStreamPosition();
                in.setByteOrder(ByteOrder.BIG_ENDIAN);
                int name = in.readInt();
                if (name == TIFF_LITTLE_ENDIAN || name == TIFF_BIG_ENDIAN) {
                    size = (int) (start - offset);
                    break;
                }
                in.setByteOrder(order);
                long length = in.readUnsignedInt();
                short[] values = new short[(int) (length / 2)];
                in.readFully(values, 0, values.length);
                blocks.add(new ImageHeader(name, values));
                in.seek(start + 8 + length);
            }
        } finally {
            in.setByteOrder(saved);
        }
    }

    /** The length of the blocks in bytes. */
    public int size() {
        return size;
    }

    /** The first block, which heads the others. */
    public ImageHeader getHeader() {
        return blocks.isEmpty() ? null : blocks.get(0);
    }

    public static String create(Object s) {
        return (String) s;
    }

    public static String decode(Object s) {
        return (String) s;
    }
}
