package unnamed;

import java.awt.Color;
import java.util.Random;

/**
 * Blends two ARGB pixels together using a specified Blend Mode. Each 8-bit
 * channel of ARGB in the first pixel (source color) blends with each of the 8-bit
 * channels in the second pixel (destination color).
 */
public class ColorBlend {

    public static boolean isWithin(int color1, int color2, int tolerance) {
        int a1 = (color1 >> 16) & 0xff;
        int a2 = color2 >> 16 & 0xff;
        int b1 = color1 >> 8 & 0xff;
        int b2 = color2 >> 8 & 0xff;
        int c1 = color1 & 0xff;
        int c2 = color2 & 0xff;
        return Math.abs(a1-a2)<=tolerance && Math.abs(b1-b2)<=tolerance && Math.abs(c1-c2)<=tolerance;
    }

    /**
     * Blends two opaque pixels together.
     * @param pixel the source pixel
     * @param dst the destination pixel
     * @param blendMode the Blend mode to use, such as Normal, Multiply, etc
     * @return the blended pixel
     * @see #blend(int,int,int,int)
     */
    public static int blendOpaque(int pixel, int dst, int blendMode) {
        return blend(pixel, dst, blendMode, 255);
    }


    public static int average( int srcPixel ) {
        int r1 = (srcPixel >> 16) & 0xFF;
        int g1 = (srcPixel >> 8) & 0xFF;
        int b1 = (srcPixel) & 0xFF;
        return (r1+g1+b1) / 3;
    }
    /**
     * Blends two pixels together.
     * @param pixel the src pixel
     * @param dst the destintion pixel
     * @param blendMode the Blend mode to use, such as Normal, Multiply, etc
     * @param alpha The transparancy that the pixel blends, 0 to 255
     * @return the blended pixel
     */
    public static int blend( int pixel, int dst, int blendMode, int alpha ) {
        if ( blendMode == ColorBlend.MODE_NORMAL ) {
            return pixel;
        }

        int a1 = (pixel >> 24) & 0xff;
        int r1 = (pixel >> 16) & 0xff;
        int g1 = (pixel >> 8) & 0xff;
        int b1 = (pixel) & 0xff;

        int a2 = (dst >> 24) & 0xff;
        int r2 = (dst >> 16) & 0xff;
        int g2 = (dst >> 8) & 0xff;
        int b2 = (dst) & 0xff;

        switch ( blendMode ) {
            case ColorBlend.BLEND_DARKEN:
                r1 = Math.min( r1, r2 );
                g1 = Math.min( g1, g2 );
                b1 = Math.min( b1, b2 );
                break;
            case ColorBlend.BLEND_LIGHTEN:
                r1 = Math.max( r1, r2 );
                g1 = Math.max( g1, g2 );
                b1 = Math.max( b1, b2 );
                break;
            case ColorBlend.BLEND_ADD:
                r1 = clamp( r1 + r2 );
                g1 = clamp( g1 + g2 );
                b1 = clamp( b1 + b2 );
                break;
            case ColorBlend.BLEND_SUBTRACT:
                r1 = clamp( r2 - r1 );
                g1 = clamp( g2 - g1 );
                b1 = clamp( b2 - b1 );
                break;
            case ColorBlend.BLEND_DIFFERENCE:
                r1 = clamp( Math.abs( r1 - r2 ) );
                g1 = clamp( Math.abs( g1 - g2 ) );
                b1 = clamp( Math.abs( b1 - b2 ) );
                break;
            case ColorBlend.BLEND_MULTIPLY:
                r1 = clamp( r1 * r2 / 255 );
                g1 = clamp( g1 * g2 / 255 );
                b1 = clamp( b1 * b2 / 255 );
                break;
            case ColorBlend.BLEND_HUE:
            case ColorBlend.BLEND_SATURATION:
            case ColorBlend.BLEND_BRIGHTNESS:
            case ColorBlend.BLEND_HUE_SATURATION:
                Color.RGBtoHSB( r1, g1, b1, hsbSource );
                Color.RGBtoHSB( r2, g2, b2, hsbDest );
                switch ( blendMode ) {
                    case ColorBlend.BLEND_HUE:
                        hsbDest[0] = hsbSource[0];
                        break;
                    case ColorBlend.BLEND_SATURATION:
                        hsbDest[1] = hsbSource[1];
                        break;
                    case ColorBlend.BLEND_BRIGHTNESS:
                        hsbDest[2] = hsbSource[2];
                        break;
                    case ColorBlend.BLEND_HUE_SATURATION:
                        hsbDest[0] = hsbSource[0];
                        hsbDest[1] = hsbSource[1];
                        break;
                }
                pixel = Color.HSBtoRGB( hsbDest[0], hsbDest[1], hsbDest[2] );
                r1 = (pixel >> 16) & 0xff;
                g1 = (pixel >> 8) & 0xff;
                b1 = (pixel) & 0xff;
                break;
            case ColorBlend.BLEND_SCREEN:
                r1 = 255 - (((255 - r1) * (255 - r2)) / 255);
                g1 = 255 - (((255 - g1) * (255 - g2)) / 255);
                b1 = 255 - (((255 - b1) * (255 - b2)) / 255);
                break;
            case ColorBlend.BLEND_AVERAGE:
                r1 = (r1 + r2) / 2;
                g1 = (g1 + g2) / 2;
                b1 = (b1 + b2) / 2;
                break;
            case ColorBlend.BLEND_OVERLAY: {
                int ta, tb;
                ta = 255 - ((( 255 - r1) * (255 - r2)) / 255);
                tb = (r1 * r2) / 255;
                r1 = (( ta * r1) + (tb * (255 - r1))) / 255;
                ta = 255 - ((( 255 - g1) * (255 - g2)) / 255);
                tb = (g1 * g2) / 255;
                g1 = (( ta * g1) + (tb * (255 - g1))) / 255;
                ta = 255 - ((( 255 - b1) * (255 - b2)) / 255);
                tb = (b1 * b2) / 255;
                b1 = (( ta * b1) + (tb * (255 - b1))) / 255;
            }
                break;
            case ColorBlend.BLEND_WHITE:
                r1 = 255;
                g1 = 255;
                b1 = 255;
                break;
            case ColorBlend.BLEND_DISSOLVE: {
                if ( (random.nextInt() & 0xff) <= a1 ) {
                    r1 = r2;
                    g1 = g2;
                    b1 = b2;
                }
            }
                break;
            case ColorBlend.BLEND_FADE:
                r1 = clamp( (r2 * a1) / 255 );
                g1 = clamp( (g2 * a1) / 255 );
                b1 = clamp( (b2 * a1) / 255 );
                a2 = clamp( (a2 * a1) / 255 );
                return (a2 << 24) | (r1 << 16) | (g1 << 8) | b1;
            case ColorBlend.BLEND_ALPHA:
                a1 = (a1 * a2) / 255;
                r1 = r2;
                g1 = g2;
                b1 = b2;
                return (a1 << 24) | (r1 << 16) | (g1 << 8) | b1;
            case ColorBlend.BLEND_INVERT: {
                r1 = 255 -r1;
                g1 = 255 - g1;
                b1 = 255 -b1;
                return (a1 << 24) | (r1 << 16) | (g1 << 8) | b1;
            }
        }

        if ( alpha != 255 || a1 != 255 ) {
            a1 = (a1 * alpha) / 255;
            int t = (a2 * (255-a1)) / 255;

            r1 = clamp( (( r1 * a1) + (r2 * t)) / 255 );
            g1 = clamp( (( g1 * a1) + (g2 * t)) / 255 );
            b1 = clamp( (( b1 * a1) + (b2 * t)) / 255 );
            a1 = clamp( a1 + t );
        }
        return (a1 << 24) | (r1 << 16) | (g1 << 8) | b1;
    }

    /**
     * Clamps a number to 0-255, inclusive
     * @return 0 if n &lt; 0, 255 if n&gt;255, or n otherwise.
     */
    public static int clamp( int n ) {
        return n < 0 ? 0 : (n > 255 ? 255 : n);
    }

    public static int interpolate(int from, int to, float t) {
        return clamp((int) (from + t*(to-from)));
    }

    /**
     * Blends a pixel with a mask. Only the portions of the source pixel that mask in the mask will effect the
     * destination pixel.
     *
     * @param pixel the new pixel to blend with
     * @param dst the base pixel to blend on top of
     * @param blendMode the Blend mode to use, such as Normal, Multiply, etc
     * @param alpha the opacity of the new pixel
     * @param mask  the mask (without transparency) to apply to the pixel. Only the portions of the pixel with a mask are used.
     * @return the blended pixel
     */
    public static int blendWithMask( int pixel, int dst, int blendMode, int alpha, int mask ) {
        return (dst & ~mask) | blend( pixel & mask, dst, blendMode, alpha );
    }

    /** Blending mode that returns the source pixel unchanged */
    public static final int MODE_NORMAL = 0;
    public static final int MODE_REPLACE = 1;
    
    public static final int BLEND_DARKEN = 2;
    public static final int BLEND_LIGHTEN = 3;
    public static final int BLEND_ADD = 4;
    public static final int BLEND_SUBTRACT = 5;
    public static final int BLEND_DIFFERENCE = 6;
    public static final int BLEND_MULTIPLY = 7;
    public static final int BLEND_HUE = 8;
    public static final int BLEND_SATURATION = 9;
    public static final int BLEND_BRIGHTNESS = 10;
    public static final int BLEND_HUE_SATURATION = 11;
    public static final int BLEND_SCREEN = 12;
    public static final int BLEND_AVERAGE = 13;
    public static final int BLEND_OVERLAY = 14;
    public static final int BLEND_WHITE = 15;
    public static final int MODE_RESERVED_16 = 16;
    public static final int BLEND_DISSOLVE = 17;
    public static final int BLEND_FADE = 18;
    public static final int BLEND_ALPHA = 19;
    public static final int BLEND_INVERT = 20;

    
    private static final float[] hsbSource = new float[3];
    private static final float[] hsbDest = new float[3];
    private static Random random = new Random();

}
