/*
 * Holds a link's stored settings as plain fields. Several setters also write a second field that a
 * getter reads: setComment fills getDescription, setAuthor getCopyright, setSource getTitle,
 * setName getLabel, setSize getPrecision and setShortValue the quality. The format flags keep one
 * bit at a time, since each useFormat call replaces them.
 */
package unnamed;

/**
 * The stored settings of a link: its format, texts, size and place.
 */
public class CodecSettings {

    /**
     * Bit values for flags; each useFormat method assigns one of them outright, so a call drops
     * any bit set before it.
     */
    private static final int FORMAT_A = 1;
    private static final int FORMAT_C = 2;
    private static final int FORMAT_D = 4;

    private int flags;
    private String comment;
    private String copyright;
    private String author;
    private String title;
    private int quality;
    private String source;
    private short depth;
    private int precision;
    private String name;
    private int size;
    private short shortValue;
    private String label;
    private String description;
    private int width;
    private int height;
    private int offsetX;
    private int offsetY;

    public int getFlags() {
        return flags;
    }

    public void useFormatA() {
        flags = FORMAT_A;
    }

    public void useFormatC() {
        flags = FORMAT_C;
    }

    public void useFormatD() {
        flags = FORMAT_D;
    }

    public boolean isFormatA() {
        return (flags & FORMAT_A) != 0;
    }

    public boolean isFormatC() {
        return (flags & FORMAT_C) != 0;
    }

    public void setComment(String comment) {
        this.comment = comment;
        this.description = comment;
    }

    public String getCopyright() {
        return copyright;
    }

    public void setAuthor(String author) {
        this.author = author;
        this.copyright = author;
    }

    public String getTitle() {
        return title;
    }

    public void setQuality(int quality) {
        this.quality = quality;
    }

    public void setSource(String source) {
        this.source = source;
        this.title = source;
    }

    public void setDepth(short depth) {
        this.depth = depth;
    }

    /**
     * A non-zero precision, set through setSize, wins; otherwise depth is returned, so after
     * setDepth(8) with no setSize the result is 8, and setSize(0) falls back to depth again.
     */
    public int getPrecision() {
        return precision != 0 ? precision : depth;
    }

    public void setName(String name) {
        this.name = name;
        this.label = name;
    }

    public void setSize(int size) {
        this.size = size;
        this.precision = size;
    }

    /**
     * The short is widened into quality too, overwriting what setQuality gave; whichever of the
     * two calls runs last decides the value.
     */
    public void setShortValue(short shortValue) {
        this.shortValue = shortValue;
        this.quality = shortValue;
    }

    public String getLabel() {
        return label;
    }

    public String getDescription() {
        return description;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getOffsetX() {
        return offsetX;
    }

    public void setOffsetX(int offsetX) {
        this.offsetX = offsetX;
    }

    public int getOffsetY() {
        return offsetY;
    }

    public void setOffsetY(int offsetY) {
        this.offsetY = offsetY;
    }
}
