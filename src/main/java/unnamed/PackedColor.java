/*
 * Splits a 32-bit ARGB int into its four 8-bit channels. Equality and the hash code use only the
 * raw value.
 */
package unnamed;

public class PackedColor {

    public final int red;
    public final int blue;
    public final int alpha;
    public final int green;
    public final int rawValue;

    public boolean equals(Object obj) {
        PackedColor pc = ((PackedColor)obj);
        return (pc.rawValue == rawValue);
    }

    public PackedColor(int color) {
        rawValue = color;
        // The mask drops sign extension from the shift: 0x80FF4020 gives alpha 0x80, red 0xFF,
        // green 0x40 and blue 0x20.
        alpha = 0xFF & (color >> 24);
        red = 0xFF & (color >> 16);
        green = 0xFF & (color >> 8);
        blue = 0xFF & (color >> 0);
    }

    public int hashCode() {
        return rawValue;
    }

    /**
     * Mutable and not part of equality or hashing.
     */
    public int mark = 0;
}
