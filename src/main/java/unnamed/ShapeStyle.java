/*
 * Holds a shape's drawing attributes: color, outline color, line width, rotation, visibility and a
 * RangeBase paint, plus an optional parent style fixed at construction. Widths are in EMU, 12700
 * per point, so the default of 9525 is 0.75 pt. setPaint accepts a paint only if its kind fits
 * whether the style has a parent.
 */
package unnamed;

public abstract class ShapeStyle {
    public static final int EMU_0_75PT = 9525;
    public static final int EMU_1PT = 12700;
    private int rotation;
    public static final int STYLE_7 = 7;
    public static final int STYLE_2 = 2;
    private int rgbColor = 134217792;
    public static final int NONE = -1;
    public static final int STYLE_4 = 4;
    public static final int STYLE_6 = 6;
    private boolean visible;
    public static final int STYLE_5 = 5;
    public int outlineColor = 134217737;
    public RangeBase paint;
    /**
     * Null for a top-level style; setPaint's checks depend on it.
     */
    public final ShapeStyle parent;
    public static final int STYLE_1 = 1;
    public static final int STYLE_9 = 9;
    public static final int STYLE_10 = 10;
    public static final int STYLE_0 = 0;
    public static final int STYLE_8 = 8;
    private int lineWidth = EMU_0_75PT;
    public static final int STYLE_3 = 3;

    public int getRotation() {
        return rotation;
    }

    public void setRgbColor(int value) {
        rgbColor = value;
    }

    public void setLineWidth(int value) {
        lineWidth = value;
    }

    public void setRotation(int value) {
        rotation = value;
    }

    /**
     * Without a parent, a MutableRange is refused; with one, a RangeConfig is refused, each with
     * IllegalArgumentException. The constructor stores its paint without these checks.
     */
    public void setPaint(RangeBase value) {
        if (parent == null) {
            if (value instanceof MutableRange) {
                throw new IllegalArgumentException(Markup.decode(""));
            }
        } else if (value instanceof RangeConfig) {
            throw new IllegalArgumentException(ErrorText.decode((Object) ""));
        }
        paint = value;
    }

    public int getLineWidth() {
        return lineWidth;
    }

    public int getOutlineColor() {
        return outlineColor;
    }

    public void setOutlineColor(int value) {
        outlineColor = value;
    }

    /**
     * Packs red into the low byte and blue into the third byte: (0x12, 0x34, 0x56) gives 0x563412.
     * Components are expected in 0 to 255; larger values run into the neighbouring byte.
     */
    public void setRgbComponents(int red, int green, int blue) {
        rgbColor = blue << 16 | green << 8 | red;
    }

    public ShapeStyle getParent() {
        return parent;
    }

    public RangeBase getPaint() {
        return paint;
    }

    public int getRgbColor() {
        return rgbColor;
    }

    /**
     * Uses the same byte packing as setRgbComponents, applied to the outline color.
     */
    public void setOutlineComponents(int red, int green, int blue) {
        outlineColor = blue << 16 | green << 8 | red;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean value) {
        visible = value;
    }

    /**
     * Returns 1 here; the method is not final, so a subclass can report another type.
     */
    public int getType() {
        return 1;
    }

    /**
     * A new style starts with rotation 0 and not visible.
     */
    public ShapeStyle(ShapeStyle parentStyle, RangeBase paintValue) {
        rotation = 0;
        visible = false;
        parent = parentStyle;
        paint = paintValue;
    }
}
