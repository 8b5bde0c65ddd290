/*
 * Holds serializer settings in two parts. Boolean options and a two-bit mode field live in the
 * inherited BitFlags value, and depth, indent, newline and a limit are plain fields. Setters
 * return this so calls can be chained. clone rebuilds the bit value through the constructor that
 * can throw ParseFailure and then copies the plain fields. The mode setters reset the whole mode
 * mask before applying a new mode, which keeps the two modes from mixing.
 */
package unnamed;

public final class SerializerOptions extends BitFlags {

    //================================ Constants ================================
    public static final int FLAG_16     = 0x00010;
    public static final int FLAG_32     = 0x00020;
    public static final int FLAG_64     = 0x00040;
    public static final int FLAG_128     = 0x00080;
    public static final int FLAG_256     = 0x00100;
    public static final int FLAG_512     = 0x00200;
    public static final int FLAG_1024     = 0x00400;
    public static final int FLAG_4096     = 0x01000;
    public static final int FLAG_8192     = 0x02000;

    public static final int FLAG_NONE   = 0x00000;

    /**
     * The mode constants use only bits 0 and 1, below FLAG_16, so MODE_MASK can extract the mode
     * without touching any flag.
     */
    private static final int MODE_ONE = 0x00001;
    public static final int MODE_TWO = 0x00002;
    private static final int MODE_TWO_ALT = 0x00002;
    private static final int MODE_THREE = 0x00003;
    /**
     * Mode three sets both low bits, so it has the same value as MODE_MASK.
     */
    public static final int MODE_MASK = 0x00003;

    @Override
    public int validMask() {
        return FLAG_16 | FLAG_32 | FLAG_64 | FLAG_256
                                   | FLAG_512 | FLAG_1024 | FLAG_4096 | FLAG_8192;
    }

    @Override
    public String nameOf(int value) {
        // Only single flag values map to a name; combined bits, mode values and any other input
        // fall through to null.
        switch (value) {
        case FLAG_16:
            return ServiceRegistry.j_4("");
        case FLAG_32:
            return TextTransform.decodeText("");
        case FLAG_64:
            return ServiceRegistry.j_4("");
        case FLAG_256:
            return ServiceRegistry.j_4("");
        case FLAG_512:
            return TextTransform.decodeText("");
        case FLAG_1024:
            return TextTransform.decodeText("");
        case FLAG_4096:
            return ServiceRegistry.j_4("");
        case FLAG_8192:
            return TextTransform.decodeText("");
        }

        return null;
    }

    //============================== Variables ===============================
    private int depth;
    /**
     * The defaults are a two-space indent, a line feed, a limit of 2048 and a depth of 0.
     */
    private String indent = "  ";
    private String newline = "\n";
    private int limit = 2048;
    private boolean finished = false;

    @Override
    public Object clone() throws CloneNotSupportedException {
        try {
            // Building from getValue copies the bit flags, and the plain fields follow, with
            // describeBit carrying over the limit.
            final SerializerOptions newOptions = new SerializerOptions(getValue());
            newOptions.setDepth(this.depth);
            newOptions.setIndent(this.indent);
            newOptions.setNewline(this.newline);
            newOptions.describeBit(this.limit);
            
            return newOptions;
        } catch (final ParseFailure pf) {
            return null;
        }
    }

    public SerializerOptions(final int input) throws ParseFailure {
        super(input);
    }

    public SerializerOptions() {
        super();
    }

    public int getDepth() {
        return this.depth;
    }

    public SerializerOptions setDepth(final int depth) {
        this.depth = depth;
        return this;
    }

    public String getIndent() {
        return this.indent;
    }

    public SerializerOptions setIndent(String indent) {
        this.indent = indent;
        return this;
    }

    public String getNewline() {
        return this.newline;
    }

    public SerializerOptions setNewline(String newline) {
        this.newline = newline;
        return this;
    }

    public int getLimit() {
        return this.limit;
    }

    public SerializerOptions describeBit(int limit) {
        this.limit = limit;
        return this;
    }

    public boolean isModeTwo() {
        // Compares the masked low bits with 2, so 0x12 (FLAG_16 plus mode two) counts as mode two,
        // while 0x13 masks to 3 and does not.
        return (super.getValue() & MODE_MASK) == MODE_TWO_ALT;
    }

    public SerializerOptions setModeTwo(boolean b) {
        // The whole mode mask is reset first, so setModeTwo(false) leaves no mode set, and
        // switching from mode three (0b11) gives 0b10 instead of keeping 0b11.
        setFlag(MODE_MASK, false);
        setFlag(MODE_TWO, b);
        return this;
    }

    public boolean isModeThree() {
        return (super.getValue() & MODE_MASK) == MODE_THREE;
    }

    public SerializerOptions setModeThree(boolean b) {
        // With b true, MODE_THREE turns on both low bits; with b false, the mode bits stay reset.
        setFlag(MODE_MASK, false);
        setFlag(MODE_THREE, b);
        return this;
    }

    public String getModeName() {
        if (isModeTwo()) {
            return "";
        }

        if (isModeThree()) {
            return "";
        }

        return "";
    }

    public SerializerOptions setFlag16(boolean b) {
        setFlag(FLAG_16, b);
        return this;
    }

    public boolean isFlag16() {
        return isSet(FLAG_16);
    }

    public SerializerOptions setFlag32(boolean b) {
        setFlag(FLAG_32, b);
        return this;
    }

    public boolean isFlag32() {
        return isSet(FLAG_32);
    }

    public SerializerOptions setFlag64(boolean b) {
        setFlag(FLAG_64, b);
        return this;
    }

    public boolean isFlag64() {
        return isSet(FLAG_64);
    }

    public SerializerOptions setFlag128(boolean b) {
        setFlag(FLAG_128, b);
        return this;
    }

    public boolean isFlag128() {
        return isSet(FLAG_128);
    }

    public SerializerOptions setFlag256(boolean b) {
        setFlag(FLAG_256, b);
        return this;
    }

    public boolean isFlag256() {
        return isSet(FLAG_256);
    }
    
    public SerializerOptions setFlag512(boolean b) {
        setFlag(FLAG_512, b);
        return this;
    }

    public boolean isFlag512() {
        return isSet(FLAG_512);
    }

    public SerializerOptions setFlag1024(boolean b) {
        setFlag(FLAG_1024, b);
        return this;
    }

    public boolean isFlag1024() {
        return isSet(FLAG_1024);
    }
    
    public SerializerOptions setFlag4096(boolean b) {
        setFlag(FLAG_4096, b);
        return this;
    }

    /**
     * Reports FLAG_4096, the bit that setFlag4096 controls.
     */
    public boolean getNameCache() {
        return isSet(FLAG_4096);
    }
    
    public SerializerOptions setFlag8192(boolean b) {
        setFlag(FLAG_8192, b);
        return this;
    }

    public boolean isFlag8192() {
        return isSet(FLAG_8192);
    }

    public boolean isFinished() {
        return this.finished;
    }
}
