/*
 * Holds a colour as hue, saturation and lightness plus alpha, together with the java.awt.Color
 * they stand for, and converts in both directions. Hue is in degrees, while saturation and
 * lightness run from 0 to 100. hslToColor maps these values to RGB and toHsl does the reverse. The
 * Color is fixed at construction; the with..., lighten, darken and getComplement methods return
 * new Colors built from the stored components.
 */
package unnamed;

import java.awt.Color;

public class HslColor {

    private float[] components;
    private float alpha;
    private Color color;

    /**
     * Returns the internal array itself. Changing it alters later getters and derived colours, but
     * not the Color already stored.
     */
    public float[] getComponents() {
        return components;
    }

    /**
     * Converts HSL to standard RGB color
     *
     * @param hue Hue value in degrees
     * @param saturation Saturation amount, between 0 and 100
     * @param l Lightness amount, between 0 and 100
     * @return RGB color
     */
    public static Color hslToColor(float hue, float saturation, float l) {
        return hslToColor(hue, saturation, l, 1.0f);
    }

    public Color getComplement() {
        // Hue is turned half-way around the wheel; for example, 300 gives 480 % 360 = 120. The
        // three-argument call makes the result opaque.
        float hue = components[0] + 180;
        hue = hue % 360;
        return hslToColor(hue, components[1], components[2]);
    }

    /**
     * Converts HSL to standard RGB color
     *
     * @param hue Hue value in degrees
     * @param saturation Saturation amount, between 0 and 100
     * @param l Lightness amount, between 0 and 100
     * @param alpha Alpha amount, between 0 and 1
     * @return RGB color
     */
    public static Color hslToColor(float hue, float saturation, float l, float alpha) {

        if (saturation < 0.0 || saturation > 100) {
            throw new IllegalArgumentException(com.drew.lang.prn.j(""));
        }
        if (l < 0.0 || l > 100) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        if (alpha < 0.0 || alpha > 1) {
            throw new IllegalArgumentException(com.drew.lang.prn.j(""));
        }

        // All inputs are scaled to the range 0 to 1. For (120, 100, 50): hue is 1/3, s is 1 and l
        // is 0.5, so t2 = 0.5 + 1 - 0.5 = 1 and t1 = 0. The channel hues 2/3, 1/3 and 0 then give
        // red 0, green 1 and blue 0, which is pure green.
        hue = hue % 360;
        hue /= 360;
        saturation /= 100;
        l /= 100;

        float r = 0.0f;
        float g = 0.0f;
        float b = 0.0f;

        float t2 = 0.0f;

        if (l < 0.5) {
            t2 = l * (1.0f + saturation);
        } else {
            t2 = l + saturation - (l * saturation);
        }

        float t1 = 2.0f * l - t2;

        float tr = hue + (1.0f / 3.0f);
        float tg = hue;
        float tb = hue - (1.0f / 3.0f);

        // new Color(float...) throws for components outside 0 to 1, so each channel is clamped to
        // that range.
        r = Math.max(0, hueToChannel(t1, t2, tr));
        g = Math.max(0, hueToChannel(t1, t2, tg));
        b = Math.max(0, hueToChannel(t1, t2, tb));

        r = Math.min(r, 1);
        g = Math.min(g, 1);
        b = Math.min(b, 1);

        return new Color(r, g, b, alpha);
    }

    /**
     * Hue is wrapped into 0 to 1 once. Below 1/6 the result ramps up from t1, up to 1/2 it is t2,
     * up to 2/3 it ramps back down, and after that it is t1.
     */
    private static float hueToChannel(float t1, float t2, float hue) {
        if (hue < 0.0f) {
            hue += 1.0f;
        }
        if (hue > 1.0f) {
            hue -= 1.0f;
        }
        if (6.0f * hue < 1) {
            return t1 + (t2 - t1) * 6.0f * hue;
        }
        if (2.0f * hue < 1) {
            return t2;
        }
        if (3 * hue < 2) {
            return t1 + (t2 - t1) * 6.0f * ((2.0f / 3.0f) - hue);
        }
        return t1;
    }

    public Color withSaturation(float saturation) {
        return hslToColor(components[0], saturation, components[2], alpha);
    }

    public HslColor(float hue, float saturation, float lightness) {
        this(hue, saturation, lightness, 1.0f);
    }

    public float getAlpha() {
        return alpha;
    }

    public float getSaturation() {
        return components[1];
    }

    public HslColor(Color color) {
        this.color = color;
        this.components = toHsl(color);
        // Alpha is scaled down from 0 to 255; for example, 128 gives about 0.502.
        this.alpha = color.getAlpha() / 255f;
    }

    public HslColor(float hue, float saturation, float lightness, float alpha) {
        this.components = new float[]{hue, saturation, lightness};
        this.alpha = alpha;
        this.color = toColor(components, alpha);
    }

    public Color getColor() {
        return color;
    }

    public static Color toColor(float[] components, float alpha) {
        return hslToColor(components[0], components[1], components[2], alpha);
    }

    public static float[] toHsl(Color c) {
        // Components come back as red, green and blue in the range 0 to 1. Hue depends on which
        // channel is largest. The red branch adds 360 before taking % 360, so (1, 0, 0.5) gives
        // (-30 + 360) % 360 = 330.
        float[] components = c.getRGBColorComponents(null);
        float r = components[0];
        float g = components[1];
        float b = components[2];

        float min = Math.min(r, Math.min(g, b));
        float max = Math.max(r, Math.max(g, b));

        float h = 0;
        if (max == min) {
            h = 0;
        } else if (max == r) {
            h = ((60 * (g - b) / (max - min)) + 360) % 360;
        } else if (max == g) {
            h = (60 * (b - r) / (max - min)) + 120;
        } else if (max == b) {
            h = (60 * (r - g) / (max - min)) + 240;
        }

        float l = (max + min) / 2;
        System.out.println(max + "" + min + "" + l);
        float s = 0;
        // Grey, where max equals min, gets zero saturation. Otherwise the lower formula applies up
        // to lightness 0.5, so pure red gives {0, 100, 50}.
        if (max == min) {
            s = 0;
        } else if (l <= 0.5f) {
            s = (max - min) / (max + min);
        } else {
            s = (max - min) / (2 - max - min);

        }
        return new float[]{h, s * 100, l * 100};
    }

    public HslColor(float[] components, float alpha) {
        this.components = components;
        this.alpha = alpha;
        this.color = toColor(components, alpha);
    }

    @Override
    public String toString() {
        String s = "" + components[0] + "" + components[1] + ""
                + components[2] + "" + alpha + "";
        return s;
    }

    public static Color toColor(float[] components) {
        return toColor(components, 1.0f);
    }

    public Color withLightness(float lightness) {
        return hslToColor(components[0], components[1], lightness, alpha);
    }

    public Color withHue(float h) {
        return hslToColor(h, components[1], components[2], alpha);
    }

    public float getLightness() {
        return components[2];
    }

    /**
     * Lightens the current color by specified percentage.
     *
     * @param percent the amount to lighten color
     * @return a lightened color
     */
    public Color lighten(float percent) {
        // Lightness is scaled by (100 + percent) / 100 and capped at 100; for example, 20 percent
        // applied to 50 gives 60.
        float f = (100 + percent) / 100;
        float l = Math.min(100, components[2] * f);
        return hslToColor(components[0], components[1], l, alpha);
    }

    public HslColor(float[] components) {
        this(components, 1.0f);
    }

    public float getHue() {
        return components[0];
    }

    public Color darken(float percent) {
        // Lightness is scaled by (100 - percent) / 100 with a floor of 0; for example, 20 percent
        // applied to 50 gives 40.
        float f = (100 - percent) / 100;
        float l = Math.max(0, components[2] * f);
        return hslToColor(components[0], components[1], l, alpha);
    }
}
