/*
 * A base for fixed-index operation types. Each instance stores an index, an argument count, flags
 * and a byte array. The index is looked up in ElementRegistry for the display name, and the value
 * 255 marks the void case. format renders a call as name(arg,arg...). For void types, the name is
 * taken from the first argument.
 */
package unnamed;

public abstract class MethodDescriptor2
extends OpcodeType {
    public static final String EMPTY = "";
    /**
     * Stored as a byte, so only the low eight bits of the constructor's flags argument are kept.
     */
    private final byte flags;
    private final byte argCount;
    private static final short MASK = 255;
    private final short index;
    private final byte[] code;

    @Override
    public final int flagBits() {
        return this.flags;
    }

    /**
     * Positions at or past the end return the last byte, so position 10 on a 4-byte array gives
     * element 3. Negative positions, or an empty array, throw ArrayIndexOutOfBoundsException.
     */
    public final byte byteAt(int position) {
        if (position >= this.code.length) {
            return this.code[this.code.length - 1];
        }
        return this.code[position];
    }

    /**
     * Names are upper-cased before lookup. An unknown name gives 255, the same value isVoid tests
     * for.
     */
    public static short indexOf(String name) {
        short code = ElementRegistry.codeOf(name.toUpperCase());
        if (code < 0) return 255;
        return code;
    }

    public final short index() {
        return this.index;
    }

    public static final boolean isKnown(String name) {
        short code = ElementRegistry.codeOf(name.toUpperCase());
        if (code >= 0) return true;
        return false;
    }

    @Override
    public final String toText() {
        return this.typeName();
    }

    @Override
    public final boolean isBase() {
        return false;
    }

    public final String typeName() {
        return this.nameOf(this.index);
    }

    public final boolean isVoid() {
        return this.index == 255;
    }

    /**
     * 255 gets fixed separator text. Any other index missing from the registry throws a
     * RuntimeException that includes the index.
     */
    public final String nameOf(short index) {
        if (index == 255) {
            return SeparatorTextLookup.decode("");
        }
        ReaderSpec readerSpec = ElementRegistry.byIndex(index);
        if (readerSpec != null) return readerSpec.getName10();
        throw new RuntimeException(TokenStrings.decode("") + index + SeparatorTextLookup.decode(""));
    }

    /**
     * For void types, args must hold at least one element, since args[0] becomes the name. For
     * example, args {"f","a","b"} produce f(a,b).
     */
    @Override
    public String format(String[] args) {
        StringBuilder stringBuilder = new StringBuilder();
        if (this.isVoid()) {
            stringBuilder.append(args[0]);
            MethodDescriptor2.appendArgs(stringBuilder, 1, args);
        } else {
            stringBuilder.append(this.typeName());
            MethodDescriptor2.appendArgs(stringBuilder, 0, args);
        }
        return stringBuilder.toString();
    }

    /**
     * Commas are written only between elements from start onward, so a start equal to args.length
     * gives an empty list inside the parentheses.
     */
    private static void appendArgs(StringBuilder stringBuilder, int start, String[] args) {
        stringBuilder.append('(');
        for (int i = start; i < args.length; ++i) {
            if (i > start) {
                stringBuilder.append(',');
            }
            stringBuilder.append(args[i]);
        }
        stringBuilder.append(TokenStrings.decode(""));
    }

    @Override
    public byte kind() {
        return this.argCount;
    }

    /**
     * The index is narrowed to a short, and argCount and flags to bytes. The code array is kept as
     * given.
     */
    public MethodDescriptor2(int index, int argCount, byte[] code, int flags) {
        this.flags = (byte)flags;
        this.index = (short)index;
        this.argCount = (byte)argCount;
        this.code = code;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder(64);
        stringBuilder.append(this.getClass().getName()).append(SeparatorTextLookup.decode(""));
        stringBuilder.append(this.nameOf(this.index));
        stringBuilder.append(TokenStrings.decode("")).append(this.flags);
        stringBuilder.append(SeparatorTextLookup.decode(""));
        return stringBuilder.toString();
    }

    @Override
    public abstract int size();
}
