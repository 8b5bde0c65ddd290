/*
 * Reads, sizes and writes the tokens of an encoded expression. The static read path takes one type
 * byte per token, builds a base token for bytes below 0x20 or a classified token otherwise, and
 * gives classified tokens their operand class from the byte's high bits. The instance members of
 * each family form a closed cycle, so a concrete token must override at least one member of every
 * family it is asked for, or the call keeps going round until the stack overflows. getEncodedSize,
 * serialize and read all advance through the bytes by getSize.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A token of an encoded expression: one byte of type (its code plus its operand class) and its data.
 * <p>Each token answers to one name of each family below (its encoded size, its text, the writing of its bytes,
 * its default operand class, whether it is a base token); every other name of the family passes the call on, in
 * turn, until it reaches the one the token gives.</p>
 */
public abstract class Node2 {

    /**
     * read passes this to toArray, so an empty result returns this same shared array, while any
     * tokens get a new array of the right length.
     */
    public static final Node2[] EMPTY = {};

    /**
     * The same array object as EMPTY, not a copy.
     */
    public static final Node2[] DEFAULTS = EMPTY;

    /** The operand classes. */
    public static final byte CLASS_REF = 0x00;
    /**
     * A type byte equals its base code plus its class constant: base code 0x24 with CLASS_ARRAY
     * 0x40 is written as 0x64.
     */
    public static final byte CLASS_VALUE = 0x20;
    public static final byte CLASS_ARRAY = 0x40;

    /**
     * Starts as CLASS_REF; base tokens keep that value because setTag refuses them.
     */
    private byte flagBits = CLASS_REF;

    /**
     * Returns its argument cast to String; a non-String object throws ClassCastException.
     */
    public static String decodeText(Object s) {
        return (String) s;
    }

    /** @return the operand class that this token is written with */
    public final byte getFlagBits() {
        return flagBits;
    }

    public final byte getHeaderSize() {
        return flagBits;
    }

    /**
     * Throws IllegalStateException for base tokens, so only tokens built from type bytes of 0x20
     * and above take a class.
     */
    public void setTag(byte flagBits) {
        if (isUntagged()) {
            throw new IllegalStateException();
        }
        this.flagBits = flagBits;
    }

    // the encoded size

    public int getSize() {
        // Each size member calls the next and the last calls getSize again; read, serialize and
        // getEncodedSize all use getSize, so a token overrides one of these six.
        return getId();
    }

    public int getId() {
        return size();
    }

    public int size() {
        return getDataLength();
    }

    public int getDataLength() {
        return encodedLength();
    }

    public int encodedLength() {
        return getLength();
    }

    public int getLength() {
        return getSize();
    }

    // the text

    public String toText() {
        // The eight text members call each other in a cycle that ends back at toText; a token
        // overrides one to break it.
        return getLabel();
    }

    public String getLabel() {
        return getDetails();
    }

    public String getDetails() {
        return toXmpString();
    }

    public String toXmpString() {
        return toLiteral();
    }

    public String toLiteral() {
        return describe();
    }

    public String describe() {
        return getName();
    }

    public String getName() {
        return getDescription();
    }

    public String getDescription() {
        return toText();
    }

    // the writing of the bytes

    public void write(DataWriter out) {
        // write and writeTo call each other, so a token must override one of the two before
        // serialize can write it.
        writeTo(out);
    }

    public void writeTo(DataWriter out) {
        write(out);
    }

    // the default operand class

    public byte getTypeCode() {
        // The five type-code members cycle back to getTypeCode; a token overrides one of them.
        return asByte();
    }

    public byte asByte() {
        return getFlags();
    }

    public byte getFlags() {
        return getSizeCode();
    }

    public byte getSizeCode() {
        return getTag();
    }

    public byte getTag() {
        return getTypeCode();
    }

    // whether this is a base token, which has no operand class

    public boolean isUntagged() {
        // isUntagged, which setTag checks, cycles through these four members, so every token that
        // may receive setTag overrides one of them.
        return isLeaf();
    }

    public boolean isLeaf() {
        return isEditable();
    }

    public boolean isEditable() {
        return isValid();
    }

    public boolean isValid() {
        return isUntagged();
    }

    /**
     * @return {@code false} if a token refers to a cell or area that is deleted
     */
    public static boolean areValid(Node2[] nodes) {
        // Stops at the first HeaderRecord it finds; an empty array gives true.
        for (Node2 node : nodes) {
            if (node instanceof HeaderRecord) {
                return false;
            }
        }
        return true;
    }

    /**
     * Sums getSize over the tokens; an empty array gives 0.
     */
    public static int getEncodedSize(Node2[] nodes) {
        int result = 0;
        for (Node2 node : nodes) {
            result += node.getSize();
        }
        return result;
    }

    /** @return the size of the tokens without the data that follows them */
    public static int getHeaderSize(Node2[] nodes) {
        return getEncodedSize(nodes);
    }

    /**
     * Writes the tokens into the array.
     *
     * @return the number of bytes written
     */
    public static int serialize(Node2[] nodes, byte[] data, int offset) {
        // The writer starts at offset within data.
        ByteSegmentReader out = new ByteSegmentReader(data, offset);
        int size = 0;
        for (Node2 node : nodes) {
            node.write(out);
            // The total is the sum of the declared sizes, not a count taken from the writer, so it
            // matches the bytes only when each token writes exactly getSize bytes.
            size += node.getSize();
        }
        return size;
    }

    /**
     * Reads the tokens of {@code size} bytes.
     */
    public static Node2[] read(int size, BitDecoder in) {
        // The capacity is only a starting guess from the byte count: ten bytes give 4 + 10 / 2 = 9
        // slots, and the list grows if it needs more.
        List<Node2> result = new ArrayList<Node2>(4 + size / 2);
        int pos = 0;
        // Each token moves pos on by its own size, so the loop ends once pos reaches or passes
        // size.
        while (pos < size) {
            Node2 node = createNode(in);
            pos += node.getSize();
            result.add(node);
        }
        // A last token that runs past the end leaves pos above size: with size 5 and two tokens of
        // 3 bytes, pos is 6 and the read fails with 6 as its message.
        if (pos != size) {
            throw new RecordFormatException(String.valueOf(pos));
        }
        return result.toArray(EMPTY);
    }

    public static Node2[] readNodes(int size, DataInput in) {
        return read(size, in);
    }

    private static Node2 createNode(BitDecoder in) {
        // byte is signed, so type bytes of 0x80 and above read as negative and take the base path.
        byte id = in.readByte();
        if (id < 0x20) {
            return createBaseNode(id, in);
        }
        Node2 result = createClassifiedNode(id, in);
        // The range of the type byte gives the class: 0x20 to 0x3F is ref, 0x40 to 0x5F value,
        // 0x60 to 0x7F array. For example 0x44 is value class, and its base code 0x24 plus
        // CLASS_VALUE 0x20 gives back 0x44.
        if (id >= 0x60) {
            result.setTag(CLASS_ARRAY);
        } else if (id >= 0x40) {
            result.setTag(CLASS_VALUE);
        } else {
            result.setTag(CLASS_REF);
        }
        return result;
    }

    private static Node2 createBaseNode(byte id, BitDecoder in) {
        // Tokens without data come back as shared INSTANCE objects; tokens with data read their
        // data from in.
        switch (id) {
            case WrappingNode.CODE:
                return WrappingNode.INSTANCE;
            case ControlNode.CODE:
                return new ControlNode(in);
            case ApplicationTag.TAG_CODE:
                return ApplicationTag.INSTANCE;
            case BooleanFlagValue.TYPE_CODE:
                return BooleanFlagValue.readValue(in);
            case DoubleAtom.TYPE_CODE:
                return new DoubleAtom(in);
            case ConstOpcode.CODE:
                return ConstOpcode.INSTANCE;
            case DoubleOpcode.CODE:
                return DoubleOpcode.INSTANCE;
            case LongOpcode.CODE:
                return LongOpcode.INSTANCE;
            case SeparatorJoiner.TYPE_ID:
                return SeparatorJoiner.INSTANCE;
            case FloatOpcode.CODE:
                return FloatOpcode.INSTANCE;
            case AmpersandJoinOperator.TYPE_CODE:
                return AmpersandJoinOperator.INSTANCE;
            case StoreOpcode.CODE:
                return StoreOpcode.INSTANCE;
            case LoadOpcode.CODE:
                return LoadOpcode.INSTANCE;
            case PairJoiner.SEPARATOR_ID:
                return PairJoiner.INSTANCE;
            case PushOpcode.CODE:
                return PushOpcode.INSTANCE;
            case DupOpcode.CODE:
                return DupOpcode.INSTANCE;
            case AddOpcode.CODE:
                return AddOpcode.INSTANCE;
            case ListSeparator.OPCODE:
                return ListSeparator.INSTANCE;
            case BlankNode.OPCODE:
                return BlankNode.INSTANCE;
            case UnaryPlusFunction.CODE:
                return UnaryPlusFunction.INSTANCE;
            case InvokeOpcode.OPCODE:
                return InvokeOpcode.INSTANCE;
            case FieldOpcode.CODE:
                return FieldOpcode.INSTANCE;
            case QuotedString.TYPE_ID:
                return new QuotedString(in);
            // An unknown code fails, with the code itself as the message.
            default:
                throw new RecordFormatException(String.valueOf(id));
        }
    }

    private static Node2 createClassifiedNode(byte id, BitDecoder in) {
        // & binds before |, so the class bits are cleared and the ref range is set: 0x44 and 0x64
        // both become 0x24, and 0x24 stays 0x24.
        int baseId = id & 0x1F | 0x20;
        switch (baseId) {
            case HeaderRecord.TYPE_CODE:
                return new HeaderRecord(in);
            case FixedHeader.MAGIC:
                return new FixedHeader((DataReader) in);
            case WhitespaceNode.CODE:
                return new WhitespaceNode(in);
            case IntOperand.CODE:
                return new IntOperand(in);
            case ExtendedRecord.TAG:
                return ExtendedRecord.read(in);
            case Segment3.MARKER:
                return Segment3.read((DataReader) in);
            case Describer.NameNode.CODE:
                return new Describer.NameNode(in);
            case DataFrame.HEADER_SIZE:
                return new DataFrame(in);
            case AreaMarker.MARKER:
                return new AreaMarker(in);
            case ByteSymbol.CODE:
                return new ByteSymbol(in);
            case ValueTag.MARKER:
                return new ValueTag(in);
            default:
                throw new RecordFormatException(String.valueOf(id));
        }
    }
}
