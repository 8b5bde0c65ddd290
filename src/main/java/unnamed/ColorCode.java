/*
 * Immutable record of a width, a height and five byte channels, read directly through public final
 * fields.
 */
package unnamed;

public class ColorCode {
    public final int width;
    public final int height;
    /**
     * Java bytes are signed, so a channel value above 127 reads back as negative unless it is
     * masked with 0xFF.
     */
    public final byte red;
    public final byte green;
    public final byte blue;
    public final byte shade;
    public final byte alpha;

    public ColorCode(int width, int height, byte red, byte green, byte blue, byte shade, byte alpha) {
        this.width = width;
        this.height = height;
        this.red = red;
        this.green = green;
        this.blue = blue;
        this.shade = shade;
        this.alpha = alpha;
    }
}
