package unnamed;

/**
 * Block over a cell range that carries one int value, also exposed as the id and used with the
 * range reference for text output. It can be built from a range reference, a range string,
 * explicit corner coordinates with relative flags, or a BitDecoder, and its write method
 * serializes it.
 */
public final class ValueTag extends AbstractBlock implements ContextualNode, Identifiable {
    private static final int CODE = 11;
    private int value;
    public static final byte MARKER = 59;

    public String toText(Visitor encoder) {
        return KeyedLabel.qualifiedName(encoder, value, toRefString());
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName());
        buffer.append(CloseTag.tag(""));
        buffer.append(BaseException.text("")).append(getId());
        buffer.append(CloseTag.tag(""));
        buffer.append(toRefString());
        buffer.append(BaseException.text(""));
        return buffer.toString();
    }

    @Override
    public int getCode() {
        return CODE;
    }

    public ValueTag(CellRangeRef cellRangeRef, int value) {
        super(cellRangeRef);
        setValue(value);
    }

    @Override
    public void write(DataWriter writer) {
        // The type byte is 59 plus the block index, followed by the value and then the inherited
        // body.
        writer.writeByte(59 + getBlockIndex());
        writer.writeValue(value);
        writeBody(writer);
    }

    public int getId() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public ValueTag(String range, int value) {
        super(new CellRangeRef(range));
        setValue(value);
    }

    public ValueTag(int rowMin, int colMin, int rowMax, int colMax, boolean rowMinRel, boolean colMinRel, boolean rowMaxRel, boolean colMaxRel, int value) {
        super(rowMin, colMin, rowMax, colMax, rowMinRel, colMinRel, rowMaxRel, colMaxRel);
        setValue(value);
    }

    @Override
    public String getSummary() {
        // Always throws, so callers must not ask this block for a summary.
        throw new RuntimeException(CloseTag.tag(""));
    }

    public ValueTag(BitDecoder bitDecoder) {
        // Reads the value before the body, the same order in which write emits them after the type
        // byte.
        value = bitDecoder.readValue();
        readBody(bitDecoder);
    }

    public String getLabel() {
        return toRefString();
    }
}
