package unnamed;

/**
 * One block of the {@link BlockText} that stands before the TIFF structure of a raw file: its 4 byte name and
 * its body, read as 16 bit values (the levels of the white balance in the header block, 256 for 1).
 */
public class ImageHeader {
    private final int name;
    private final short[] values;

    public ImageHeader(int name, short[] values) {
        this.name = name;
        this.values = values;
    }

    public short[] getValues() {
        return values;
    }

    public static String decode(Object s) {
        return (String) s;
    }

    public static String decodeString(Object s) {
        return (String) s;
    }

    public static String decodeText(Object s) {
        return (String) s;
    }

    public static String j(Object s) {
        return (String) s;
    }

    public static String unmaskString(Object s) {
        return (String) s;
    }

    public static String unscramble(Object s) {
        return (String) s;
    }
}
