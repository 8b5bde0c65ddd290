package unnamed;

import java.io.PrintWriter;

/**
 * A tag of an ICC profile: its signature, where its data stand in the profile, its type and, once read,
 * its data.
 */
public class LicenseSection {
    public final int signature;
    public final int offset;
    public final int length;
    public final SectionType type;
    private byte[] data = null;

    public LicenseSection(int signature, int offset, int length, SectionType type) {
        this.signature = signature;
        this.offset = offset;
        this.length = length;
        this.type = type;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }

    /** The four characters of a code, most significant byte first. */
    private static String quad(int value) {
        return new String(new char[] {(char) (0xff & (value >> 24)), (char) (0xff & (value >> 16)),
                (char) (0xff & (value >> 8)), (char) (0xff & value)});
    }

    public void dump(PrintWriter writer, String prefix) {
        writer.println(prefix + quad(signature) + " (0x" + Integer.toHexString(signature) + "), " + offset
                + ", " + length + (type == null ? "" : ", " + type.name)
                + (data == null ? "" : ", " + data.length));
    }
}
