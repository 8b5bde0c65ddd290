/*
 * Holds the application's shared colors as static fields, all assigned once in the static
 * initializer. It also keeps a six-color cycle that is read through paletteColor.
 */
package solvazo;

import java.awt.Color;

import javax.swing.JLabel;

public class Palette {
    public static Color violet;
    public static Color red;
    public static Color magenta;
    public static Color pink;
    public static Color yellow;
    public static Color brown;
    public static Color sage;
    /**
     * Same RGB as magenta with alpha 50 of 255, so it draws about 20% opaque.
     */
    public static Color magentaTint;
    public static Color green;
    public static Color tan;
    public static Color paleCyan;
    public static Color steelBlue;
    public static Color blue;
    public static Color rose;
    public static Color paleYellow;
    public static Color mintGreen;
    public static Color orange;
    public static Color lightGray;
    /**
     * Same RGB as blue with alpha 48, so it draws mostly transparent.
     */
    public static Color blueTint;
    public static Color cyan;
    /**
     * Fixed order: lime, periwinkle, cyan, amber, yellow, peach.
     */
    public static final Color[] palette;
    public static Color dullRed;
    public static Color lime;
    public static Color amber;
    public static Color darkRed;
    public static Color white;
    public static Color peach;
    /**
     * Taken from a fresh JLabel's foreground, so it follows the look and feel that is active when
     * this class first loads.
     */
    public static Color defaultText;
    public static Color periwinkle;
    public static Color skyBlue;

    static {
        Palette.green = new Color(50, 200, 50);
        Palette.sage = new Color(100, 120, 100);
        Palette.cyan = new Color(50, 200, 200);
        Palette.paleCyan = new Color(150, 200, 200);
        Palette.mintGreen = new Color(150, 180, 150);
        Palette.darkRed = new Color(200, 50, 50);
        Palette.orange = new Color(255, 169, 20);
        Palette.pink = new Color(220, 70, 140);
        Palette.skyBlue = new Color(20, 169, 255);
        Palette.yellow = new Color(255, 255, 100);
        Palette.tan = new Color(170, 135, 90);
        Palette.blueTint = new Color(80, 110, 255, 48);
        Palette.steelBlue = new Color(90, 135, 170);
        Palette.amber = new Color(255, 180, 0);
        Palette.lime = new Color(100, 255, 100);
        // Must run after the look and feel is set, or defaultText keeps the earlier default.
        final JLabel label = new JLabel();
        Palette.defaultText = label.getForeground();
        Palette.violet = new Color(230, 150, 255);
        Palette.white = Color.white;
        Palette.paleYellow = new Color(255, 255, 150);
        Palette.peach = new Color(255, 190, 90);
        Palette.lightGray = Color.LIGHT_GRAY;
        Palette.dullRed = new Color(160, 100, 100);
        Palette.periwinkle = new Color(150, 170, 255);
        Palette.rose = new Color(255, 130, 190);
        Palette.red = new Color(255, 100, 100);
        Palette.blue = new Color(80, 110, 255);
        Palette.brown = new Color(170, 90, 135);
        Palette.magentaTint = new Color(255, 100, 255, 50);
        Palette.magenta = new Color(255, 100, 255);
        // Built last, because static fields are still null before assignment and listing a color
        // early would store null.
        palette = new Color[] { Palette.lime, Palette.periwinkle, Palette.cyan, Palette.amber,
                                        Palette.yellow, Palette.peach, };
    }

    /**
     * Wraps any non-negative index onto the six entries: 7 % 6 = 1 gives periwinkle. A negative
     * index gives a negative remainder and throws ArrayIndexOutOfBoundsException.
     */
    public static Color paletteColor(final int i) {
        return Palette.palette[i % Palette.palette.length];
    }
}
