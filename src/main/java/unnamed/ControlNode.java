/*
 * A formula token for a special attribute, read as an option byte and a two-byte value, plus a
 * table of unsigned offsets and an end offset when the jump bit is set. Each is... method tests a
 * single option bit. toText, getSize and write give its text, its encoded length and its bytes, in
 * the order the constructor reads them.
 */
package unnamed;

/**
 * The token of a special attribute: an option byte (volatile, branch, jump table, skip, sum, space), a two-byte
 * value and, for a jump, its table of offsets.
 */
public final class ControlNode extends NonByteValue {

    public static final byte CODE = 0x19;

    private static final int VOLATILE = 0x01;
    private static final int BRANCH = 0x02;
    private static final int JUMP = 0x04;
    private static final int SKIP = 0x08;
    private static final int SUM = 0x10;
    private static final int SPACE = 0x40;

    private final int options;
    private final short data;
    private final int[] jumpTable;
    private final int jumpEnd;

    public ControlNode(BitDecoder in) {
        this.options = in.readUByte();
        this.data = in.readShort();
        if ((options & JUMP) != 0) {
            // The two-byte value holds the number of offsets, taken unsigned: 0xFFFF gives 65535,
            // not -1.
            int count = data & 0xFFFF;
            jumpTable = new int[count];
            for (int i = 0; i < count; i++) {
                jumpTable[i] = in.readUShort();
            }
            jumpEnd = in.readUShort();
        } else {
            // Without the jump bit there is no table, and jumpEnd is -1 and is never written.
            jumpTable = null;
            jumpEnd = -1;
        }
    }

    public boolean isVolatile() {
        return (options & VOLATILE) != 0;
    }

    public boolean isBranch() {
        return (options & BRANCH) != 0;
    }

    public boolean isJump() {
        return (options & JUMP) != 0;
    }

    public boolean isSkip() {
        return (options & SKIP) != 0;
    }

    public boolean isSum() {
        return (options & SUM) != 0;
    }

    public boolean isSpace() {
        return (options & SPACE) != 0;
    }

    public int getOperandCount() {
        return 1;
    }

    /** @return the text of the attribute applied to its operand's text */
    public String toText(String[] operands) {
        // The space bit comes first and returns the operand's text unchanged; a skip adds only the
        // label in front of it.
        if (isSpace()) {
            return operands[0];
        }
        if (isSkip()) {
            return getLabel() + operands[0];
        }
        return getLabel() + decodeText("") + operands[0] + decodeText("");
    }

    @Override
    public int getSize() {
        // The code byte, the option byte and the two-byte value make 4 bytes. A table adds two
        // bytes per offset plus two for the end offset, so 3 offsets give (3 + 1) * 2 + 4 = 12.
        return jumpTable == null ? 4 : (jumpTable.length + 1) * 2 + 4;
    }

    @Override
    public void write(DataWriter out) {
        // The token's flag bits are added onto the code byte.
        out.writeByte(CODE + getFlagBits());
        out.writeByte(options);
        out.writeShort(data);
        if (jumpTable != null) {
            for (int offset : jumpTable) {
                out.writeShort(offset);
            }
            out.writeShort(jumpEnd);
        }
    }

    @Override
    public String getLabel() {
        return decodeText("");
    }
}
