/*
 * Immutable record header holding a code, width, offset, length, kind byte and enabled flag, all
 * set once by the constructor; the KIND constants name kind values 0 to 3.
 */
package unnamed;

public class RecordHeader2 {

    private short offset; 
    private short length;
    private short code;
    private short width;
    private byte kind;
    private boolean enabled = false;

    public short getCode() {
        return code;
    }

    /**
     * Arguments come as code, width, offset, length, which is not the field order, so swapping
     * width and offset still compiles.
     */
    public RecordHeader2(short code, short width, short offset, short length, byte kind, boolean enabled) {
        this.code = code;
        this.width = width;
        this.offset = offset;
        this.length = length;
        this.kind = kind;
        this.enabled = enabled;
    }

    public short getLength() {
        return this.length;
    }

    public short getWidth() {
        return this.width;
    }

    public byte getKind() {
        return this.kind;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public short getOffset() {
        return this.offset;
    }

    public static final byte KIND_ZERO = 0;
    public static final byte KIND_ONE = 1;
    public static final byte KIND_TWO = 2;
    public static final byte KIND_THREE = 3;
}
