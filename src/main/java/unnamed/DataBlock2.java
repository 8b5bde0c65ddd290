/*
 * Holds a mode, a count and a byte array for an owning ImageSequence2, and renders them as text.
 */
package unnamed;

public class DataBlock2 {
    private final ImageSequence2 sequence;
    public byte[] data;
    public int mode;
    public int count;

    public DataBlock2(ImageSequence2 owner) {
        sequence = owner;
    }

    public String toString() {
        // The text always starts with the count; mode 1 also adds the data bytes, read in the
        // platform default charset, and an extra newline.
        String string = BlockText.decode((Object) "") + count + Vector4.decode("");
        if (mode == 0) {
            string += BlockText.decode((Object) "");
        } else if (mode == 1) {
            string
                += Vector4.decode("");
            string
                += BlockText.decode((Object) "")
                + new String(data) +
                "\n";
        } else {
            string += Vector4.decode("");
        }
        string += "\n";
        return string;
    }
}
