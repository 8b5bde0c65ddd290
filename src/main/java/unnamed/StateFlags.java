package unnamed;

/**
 * The font part of a conditional format rule: 118 bytes, of which these are read and set:
 * the height (int at 64), the style bits (int at 68: italic 0x02, outline 0x08, shadow 0x10,
 * struck out 0x80), the weight (short at 72), the super-/subscript mode (short at 74),
 * the underline type (byte at 76), the colour index (int at 80), and which of them the rule
 * changes: the style bits' flags (int at 88, a clear bit marks a change) and the flags of the
 * mode (int at 92), the underline (int at 96) and the weight (int at 100), 0 marking a change.
 */
public final class StateFlags implements Cloneable {
    public static final int RAW_LENGTH = 118;
    private static final int HEIGHT = 64;
    private static final int STYLE = 68;
    private static final int WEIGHT = 72;
    private static final int MODE = 74;
    private static final int UNDERLINE = 76;
    private static final int COLOR = 80;
    private static final int STYLE_CHANGED = 88;
    private static final int MODE_CHANGED = 92;
    private static final int UNDERLINE_CHANGED = 96;
    private static final int WEIGHT_CHANGED = 100;
    private static final int ITALIC = 0x02;
    private static final int OUTLINE = 0x08;
    private static final int SHADOW = 0x10;
    private static final int STRUCK = 0x80;
    private static final short WEIGHT_NORMAL = 400;
    private static final short WEIGHT_BOLD = 700;

    private byte[] raw;

    /** A font part that changes nothing. */
    public StateFlags() {
        raw = new byte[RAW_LENGTH];
        setIndex(-1);
        setCount((short) -1);
        setInt(STYLE_CHANGED, ITALIC | OUTLINE | SHADOW | STRUCK);
        setInt(MODE_CHANGED, 1);
        setInt(UNDERLINE_CHANGED, 1);
        setInt(WEIGHT_CHANGED, 1);
        setClosed(false);
        ByteReader2.writeShort(raw, 116, (short) 1);
    }

    public StateFlags(BitDecoder in) {
        raw = new byte[RAW_LENGTH];
        in.readFully(raw);
    }

    private int getInt(int offset) {
        return ByteReader2.readInt(raw, offset);
    }

    private void setInt(int offset, int value) {
        ByteReader2.writeInt(raw, offset, value);
    }

    private boolean styleBit(int bit) {
        return (getInt(STYLE) & bit) != 0;
    }

    private void setStyleBit(int bit, boolean on) {
        setInt(STYLE, on ? getInt(STYLE) | bit : getInt(STYLE) & ~bit);
    }

    private boolean styleChanged(int bit) {
        return (getInt(STYLE_CHANGED) & bit) == 0;
    }

    private void setStyleChanged(int bit, boolean changed) {
        setInt(STYLE_CHANGED, changed ? getInt(STYLE_CHANGED) & ~bit : getInt(STYLE_CHANGED) | bit);
    }

    /** The bytes as stored. */
    public byte[] getRawBytes() {
        return raw;
    }

    public byte[] getData() {
        return raw;
    }

    /** The font height in twips, -1 where unset. */
    public int getLength() {
        return getInt(HEIGHT);
    }

    public void setIndex(int height) {
        setInt(HEIGHT, height);
    }

    /** The colour index, -1 where unset. */
    public short getEnd() {
        return (short) getInt(COLOR);
    }

    public void setCount(short color) {
        setInt(COLOR, color);
    }

    /** The weight: 400 normal, 700 bold. */
    public short getOffset() {
        return ByteReader2.readShort(raw, WEIGHT);
    }

    /** The underline type. */
    public short getLevel() {
        return (short) (raw[UNDERLINE] & 0xFF);
    }

    public void setType(short underline) {
        raw[UNDERLINE] = (byte) underline;
    }

    /** The super-/subscript mode: 0 none, 1 super, 2 sub. */
    public short getMode() {
        return ByteReader2.readShort(raw, MODE);
    }

    public void setMode(short mode) {
        ByteReader2.writeShort(raw, MODE, mode);
    }

    /** Whether the rule changes the mode. */
    public boolean isHidden() {
        return getInt(MODE_CHANGED) == 0;
    }

    public void setFinal(boolean changed) {
        setInt(MODE_CHANGED, changed ? 0 : 1);
    }

    /** Whether the rule changes the underline. */
    public boolean isRoot() {
        return getInt(UNDERLINE_CHANGED) == 0;
    }

    public void setLocked(boolean changed) {
        setInt(UNDERLINE_CHANGED, changed ? 0 : 1);
    }

    /** Whether the rule changes the weight. */
    public boolean isLeaf() {
        return getInt(WEIGHT_CHANGED) == 0;
    }

    public void setOpenedOrClosed(boolean changed) {
        setInt(WEIGHT_CHANGED, changed ? 0 : 1);
    }

    // italic, and whether the rule changes the style
    public boolean isPrepared() {
        return styleBit(ITALIC);
    }

    public void setOpened(boolean italic) {
        setStyleBit(ITALIC, italic);
    }

    public boolean isSet() {
        return styleChanged(ITALIC);
    }

    public void setEnabled(boolean changed) {
        setStyleChanged(ITALIC, changed);
    }

    /** Whether the weight is bold. */
    public boolean isFinished() {
        return getOffset() == WEIGHT_BOLD;
    }

    public void setClosed(boolean bold) {
        ByteReader2.writeShort(raw, WEIGHT, bold ? WEIGHT_BOLD : WEIGHT_NORMAL);
    }

    // outline
    public boolean isLinked() {
        return styleBit(OUTLINE);
    }

    public void setMarked(boolean on) {
        setStyleBit(OUTLINE, on);
    }

    public boolean isEmpty() {
        return styleChanged(OUTLINE);
    }

    public void setDirty(boolean changed) {
        setStyleChanged(OUTLINE, changed);
    }

    // shadow
    public boolean isTrailing() {
        return styleBit(SHADOW);
    }

    public void setAllowed(boolean on) {
        setStyleBit(SHADOW, on);
    }

    public boolean isOpen() {
        return styleChanged(SHADOW);
    }

    public void setVisible(boolean changed) {
        setStyleChanged(SHADOW, changed);
    }

    // struck out
    public boolean isActivated() {
        return styleBit(STRUCK);
    }

    public void setSelected(boolean on) {
        setStyleBit(STRUCK, on);
    }

    public boolean isValid() {
        return styleChanged(STRUCK);
    }

    public void setSealed(boolean changed) {
        setStyleChanged(STRUCK, changed);
    }

    @Override
    public Object clone() {
        StateFlags copy = new StateFlags();
        copy.raw = raw.clone();
        return copy;
    }
}
