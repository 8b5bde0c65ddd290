package unnamed;

/**
 * The fill part of a conditional format: two shorts, the fill pattern in the top six bits of
 * the first, the foreground colour index in the low seven bits of the second and the background
 * colour index in the seven bits above it.
 */
public final class DebugInfoBlock implements Cloneable {
    private short patternWord;
    private short colorWord;

    public DebugInfoBlock() {
    }

    public DebugInfoBlock(BitDecoder in) {
        patternWord = in.readShort();
        colorWord = in.readShort();
    }

    public int getFillPattern() {
        return (patternWord >> 10) & 0x3F;
    }

    public void setFillPattern(int pattern) {
        patternWord = (short) ((patternWord & 0x03FF) | ((pattern & 0x3F) << 10));
    }

    public int getForegroundColor() {
        return colorWord & 0x7F;
    }

    public void setForegroundColor(int color) {
        colorWord = (short) ((colorWord & ~0x7F) | (color & 0x7F));
    }

    public int getBackgroundColor() {
        return (colorWord >> 7) & 0x7F;
    }

    public void setBackgroundColor(int color) {
        colorWord = (short) ((colorWord & ~(0x7F << 7)) | ((color & 0x7F) << 7));
    }

    public void writeTo(DataWriter out) {
        out.writeShort(patternWord);
        out.writeShort(colorWord);
    }

    @Override
    public Object clone() {
        DebugInfoBlock copy = new DebugInfoBlock();
        copy.patternWord = patternWord;
        copy.colorWord = colorWord;
        return copy;
    }

    @Override
    public String toString() {
        return getClass().getName() + '[' + getFillPattern() + ',' + getForegroundColor() + ',' + getBackgroundColor() + ']';
    }
}
