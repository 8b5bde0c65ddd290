/*
 * Installs the program's Swing look: installDefaults writes a long, fixed sequence of colors,
 * fills, painters, icons, insets, numbers and fonts through putUiDefault, which stores each pair
 * both in the UIManager table and in the current look and feel's own table. The icon fields are
 * built once when the class loads and are handed out as shared objects to every key that names
 * them, as are most painters made inside installDefaults. getStyleSheet2 builds an HTML style
 * sheet on its first call and returns the same cached sheet afterwards. listLookAndFeels and
 * listPainterDefaults only read the defaults and print what they find to standard output.
 */
package solvazo;

import unnamed.FastByteArrayOutputStream;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.util.Enumeration;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeSet;

import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.Painter;
import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.plaf.FontUIResource;
import javax.swing.text.html.HTMLEditorKit;
import javax.swing.text.html.StyleSheet;

import unnamed.BorderedFillPainter;
import unnamed.ColorFill;
import unnamed.ColorPainter;
import unnamed.GradientButtonPainter;
import unnamed.ScalableIcon;

/**
 * Holds only static fields and static methods, so callers use it without creating an instance.
 */
public class LookAndFeelDefaults {

    /**
     * Each icon is built from a string key and the size given as the second argument, during class
     * initialisation, so every one of them exists before installDefaults first runs and the very
     * same object is given to each default that names it.
     */
    public static final ScalableIcon fontKeyed16B = new ScalableIcon(com.drew.lang.coN.j(""), 16);
    public static final ScalableIcon fontKeyed16J = new ScalableIcon(FastByteArrayOutputStream.j(""), 16);
    public static final ScalableIcon fontKeyed16G = new ScalableIcon(com.drew.lang.coN.j(""), 16);
    public static final ScalableIcon fontKeyed16E = new ScalableIcon(FastByteArrayOutputStream.j(""), 16);
    public static final ScalableIcon fontKeyed16F = new ScalableIcon(com.drew.lang.coN.j(""), 16);
    public static final ScalableIcon fontKeyed16D = new ScalableIcon(FastByteArrayOutputStream.j(""), 16);
    public static final ScalableIcon fontKeyed16C = new ScalableIcon(com.drew.lang.coN.j(""), 16);
    public static final ScalableIcon fontKeyed16A = new ScalableIcon(FastByteArrayOutputStream.j(""), 16);
    public static final ScalableIcon fontKeyed16I = new ScalableIcon(com.drew.lang.coN.j(""), 16);
    public static final ScalableIcon fontKeyed16H = new ScalableIcon(FastByteArrayOutputStream.j(""), 16);
    /**
     * Built the same way at size 8; installDefaults registers fontKeyed8B and fontKeyed8A under
     * one key each further down.
     */
    public static final ScalableIcon fontKeyed8B = new ScalableIcon(com.drew.lang.coN.j(""), 8);
    public static final ScalableIcon fontKeyed8A = new ScalableIcon(FastByteArrayOutputStream.j(""), 8);
    public static final ScalableIcon fontKeyed14B = new ScalableIcon(com.drew.lang.coN.j(""), 14);
    public static final ScalableIcon fontKeyed14A = new ScalableIcon(FastByteArrayOutputStream.j(""), 14);
    /**
     * The size 10 icons follow the same pattern as the groups above, alternating between the two
     * string sources.
     */
    public static final ScalableIcon fontKeyed10B = new ScalableIcon(com.drew.lang.coN.j(""), 10);
    public static final ScalableIcon fontKeyed10A = new ScalableIcon(FastByteArrayOutputStream.j(""), 10);
    public static final ScalableIcon fontKeyed10C = new ScalableIcon(com.drew.lang.coN.j(""), 10);
    public static final ScalableIcon fontKeyed10D = new ScalableIcon(FastByteArrayOutputStream.j(""), 10);
    public static final ScalableIcon fontKeyed10E = new ScalableIcon(com.drew.lang.coN.j(""), 10);
    public static final ScalableIcon fontKeyed10F = new ScalableIcon(FastByteArrayOutputStream.j(""), 10);

    // The rollover icons of check boxes and radio buttons, under the names the panels use
    public static final ScalableIcon rolloverIcon = fontKeyed16E;
    public static final ScalableIcon rolloverSelectedIcon = fontKeyed16F;
    public static final ScalableIcon checkBoxRolloverIcon = fontKeyed16E;
    public static final ScalableIcon checkBoxRolloverSelectedIcon = fontKeyed16F;
    /**
     * Each alias is the same object as the field it is assigned from, not a copy; the general and
     * check box aliases share fontKeyed16E and fontKeyed16F, while the radio pair points at
     * fontKeyed16I and fontKeyed16H.
     */
    public static final ScalableIcon radioRolloverIcon = fontKeyed16I;
    public static final ScalableIcon radioRolloverSelectedIcon = fontKeyed16H;

    // Lazily built by getStyleSheet2()
    private static StyleSheet styleSheet = null;

    /**
     * Runs every write in one fixed order; if two writes hit the same key, the later one wins, so
     * reordering lines can change the look. Because putUiDefault also writes to the current look
     * and feel's table, this is meant to run after the look and feel is set. The method is
     * declared to throw Exception, so callers must catch or pass it on.
     */
    public static void installDefaults(SolvaZoMain settingsMain) throws Exception {
        // Flags are stored as Boolean objects, because the defaults tables hold only Object
        // values.
        putUiDefault(FastByteArrayOutputStream.j(""), Boolean.TRUE);
        putUiDefault("", new Color(200, 200, 200));
        putUiDefault(com.drew.lang.coN.j(""), new Color(70, 70, 70));
        putUiDefault(FastByteArrayOutputStream.j(""), new Color(30, 30, 30));
        putUiDefault(com.drew.lang.coN.j(""), new Color(50, 50, 50));
        // An alpha of 80 out of 255 makes this color about 31% opaque, so whatever is painted
        // beneath it shows through.
        putUiDefault(FastByteArrayOutputStream.j(""), new Color(20, 100, 150, 80));
        putUiDefault(com.drew.lang.coN.j(""), new Color(200, 170, 30));
        putUiDefault(FastByteArrayOutputStream.j(""), new Color(40, 40, 40));
        putUiDefault(com.drew.lang.coN.j(""), new Color(80, 80, 80));
        putUiDefault(FastByteArrayOutputStream.j(""), new Color(20, 100, 150));
        // An alpha of 120 gives roughly 47% opacity (120 / 255), a translucent mid grey.
        putUiDefault(com.drew.lang.coN.j(""), new Color(120, 120, 120, 120));
        putUiDefault(FastByteArrayOutputStream.j(""), new Color(90, 90, 90));
        putUiDefault(com.drew.lang.coN.j(""), new Color(60, 60, 60));
        putUiDefault(FastByteArrayOutputStream.j(""), new Color(50, 50, 50));
        putUiDefault(com.drew.lang.coN.j(""), new Color(60, 60, 60));
        // ColorFill wraps the color in its own object, so a component reading this key gets the
        // wrapper rather than a Color and must handle it as that type.
        putUiDefault(FastByteArrayOutputStream.j(""), new ColorFill(new Color(60, 60, 60)));
        putUiDefault(com.drew.lang.coN.j(""), new Color(220, 220, 220));
        putUiDefault(FastByteArrayOutputStream.j(""), new Color(190, 190, 190));
        putUiDefault(com.drew.lang.coN.j(""), new Color(120, 120, 120));
        putUiDefault(FastByteArrayOutputStream.j(""), new ColorFill(new Color(70, 130, 175)));
        putUiDefault(com.drew.lang.coN.j(""), new Color(220, 220, 220));
        putUiDefault(FastByteArrayOutputStream.j(""), new Color(90, 150, 195));
        putUiDefault(com.drew.lang.coN.j(""), new Color(150, 150, 150));
        putUiDefault(FastByteArrayOutputStream.j(""), new Color(130, 130, 130));
        putUiDefault(com.drew.lang.coN.j(""), new ColorFill(new Color(70, 130, 175)));
        putUiDefault(FastByteArrayOutputStream.j(""), new ColorFill(new Color(70, 130, 175)));
        putUiDefault(com.drew.lang.coN.j(""), new ColorFill(new Color(50, 50, 50)));
        // BorderedFillPainter receives a dark grey of 50, 50, 50; the same grey appears again as
        // plain colors and fills earlier in the list.
        putUiDefault(FastByteArrayOutputStream.j(""), new BorderedFillPainter(new Color(50, 50, 50)));

        // Insets take top, left, bottom and right in that order, so (2, 4, 2, 4) leaves 4 pixels
        // on each side and 2 above and below.
        putUiDefault(com.drew.lang.coN.j(""), new Insets(2, 4, 2, 4));
        putUiDefault(FastByteArrayOutputStream.j(""), new Insets(1, 4, 1, 4));
        putUiDefault(com.drew.lang.coN.j(""), new Insets(3, 6, 3, 6));
        putUiDefault(FastByteArrayOutputStream.j(""), new Insets(3, 6, 3, 6));
        putUiDefault(com.drew.lang.coN.j(""), new Insets(2, 2, 2, 2));
        // This TrianglePainter is created inline and is registered under this one key only, as is
        // the DividerPainter below.
        putUiDefault(FastByteArrayOutputStream.j(""), new TrianglePainter());

        putUiDefault(com.drew.lang.coN.j(""), new Insets(2, 2, 2, 2));
        putUiDefault(FastByteArrayOutputStream.j(""), new DividerPainter());

        // From here on, icons are registered as shared objects; fontKeyed16C, for example, goes
        // under eight keys and fontKeyed16D under five, so any change to one field changes all of
        // those keys together.
        putUiDefault(com.drew.lang.coN.j(""), new Color(190, 190, 190));
        putUiDefault(FastByteArrayOutputStream.j(""), new Color(130, 130, 130));
        putUiDefault(com.drew.lang.coN.j(""), fontKeyed16B);
        putUiDefault(FastByteArrayOutputStream.j(""), fontKeyed16G);
        putUiDefault(com.drew.lang.coN.j(""), fontKeyed16B);
        putUiDefault(FastByteArrayOutputStream.j(""), fontKeyed16B);
        putUiDefault(com.drew.lang.coN.j(""), fontKeyed16F);
        putUiDefault(FastByteArrayOutputStream.j(""), fontKeyed16E);
        putUiDefault(com.drew.lang.coN.j(""), fontKeyed16F);
        putUiDefault(FastByteArrayOutputStream.j(""), fontKeyed16E);
        putUiDefault(com.drew.lang.coN.j(""), fontKeyed16F);
        putUiDefault(FastByteArrayOutputStream.j(""), fontKeyed16B);
        putUiDefault(com.drew.lang.coN.j(""), fontKeyed16E);
        putUiDefault(FastByteArrayOutputStream.j(""), fontKeyed16F);
        putUiDefault(com.drew.lang.coN.j(""), fontKeyed16J);
        putUiDefault(FastByteArrayOutputStream.j(""), fontKeyed16J);
        putUiDefault(com.drew.lang.coN.j(""), fontKeyed16J);
        putUiDefault(FastByteArrayOutputStream.j(""), fontKeyed16A);
        putUiDefault(com.drew.lang.coN.j(""), fontKeyed16D);
        putUiDefault(FastByteArrayOutputStream.j(""), fontKeyed16D);
        putUiDefault(com.drew.lang.coN.j(""), fontKeyed16C);
        putUiDefault(FastByteArrayOutputStream.j(""), fontKeyed16D);
        putUiDefault(com.drew.lang.coN.j(""), fontKeyed16C);
        putUiDefault(FastByteArrayOutputStream.j(""), fontKeyed16C);
        putUiDefault(com.drew.lang.coN.j(""), fontKeyed16C);
        putUiDefault(FastByteArrayOutputStream.j(""), fontKeyed16D);
        putUiDefault(com.drew.lang.coN.j(""), fontKeyed16C);
        putUiDefault(FastByteArrayOutputStream.j(""), fontKeyed16D);
        putUiDefault(com.drew.lang.coN.j(""), fontKeyed16C);
        putUiDefault(FastByteArrayOutputStream.j(""), fontKeyed16C);
        putUiDefault(com.drew.lang.coN.j(""), fontKeyed16C);

        // Each of these two painters is created once and registered under six keys, so every
        // component that looks up any of those keys paints with the same object.
        Painter borderPainter = new BorderPainter();
        Painter roundedBoxPainter = new RoundedBoxPainter();

        putUiDefault(FastByteArrayOutputStream.j(""), borderPainter);
        putUiDefault(com.drew.lang.coN.j(""), roundedBoxPainter);

        putUiDefault(FastByteArrayOutputStream.j(""), borderPainter);
        putUiDefault(com.drew.lang.coN.j(""), roundedBoxPainter);

        putUiDefault(FastByteArrayOutputStream.j(""), borderPainter);
        putUiDefault(com.drew.lang.coN.j(""), roundedBoxPainter);
        // Color.LIGHT_GRAY and Color.DARK_GRAY are the standard constants 192, 192, 192 and 64,
        // 64, 64.
        putUiDefault(FastByteArrayOutputStream.j(""), Color.LIGHT_GRAY);
        putUiDefault(com.drew.lang.coN.j(""), Color.DARK_GRAY);
        putUiDefault(FastByteArrayOutputStream.j(""), borderPainter);
        putUiDefault(com.drew.lang.coN.j(""), roundedBoxPainter);

        putUiDefault(FastByteArrayOutputStream.j(""), borderPainter);
        putUiDefault(com.drew.lang.coN.j(""), roundedBoxPainter);
        putUiDefault(FastByteArrayOutputStream.j(""), borderPainter);
        putUiDefault(com.drew.lang.coN.j(""), roundedBoxPainter);

        // One instance of each: the dark round border painter serves eighteen keys, the scroll
        // painter two, and the TrianglePainter2 instance eight.
        Painter darkRoundBorderPainter = new DarkRoundBorderPainter();
        Painter lowerPanelPainter = new TrianglePainter2();
        Painter scrollbarButtonPainter = new ScrollPainter();

        putUiDefault(FastByteArrayOutputStream.j(""), darkRoundBorderPainter);
        putUiDefault(com.drew.lang.coN.j(""), darkRoundBorderPainter);
        putUiDefault(FastByteArrayOutputStream.j(""), darkRoundBorderPainter);
        putUiDefault(com.drew.lang.coN.j(""), darkRoundBorderPainter);
        putUiDefault(FastByteArrayOutputStream.j(""), darkRoundBorderPainter);
        putUiDefault(com.drew.lang.coN.j(""), darkRoundBorderPainter);
        putUiDefault(FastByteArrayOutputStream.j(""), darkRoundBorderPainter);
        putUiDefault(com.drew.lang.coN.j(""), darkRoundBorderPainter);
        putUiDefault(FastByteArrayOutputStream.j(""), darkRoundBorderPainter);
        putUiDefault(com.drew.lang.coN.j(""), darkRoundBorderPainter);
        putUiDefault(FastByteArrayOutputStream.j(""), darkRoundBorderPainter);
        putUiDefault(com.drew.lang.coN.j(""), darkRoundBorderPainter);
        putUiDefault(FastByteArrayOutputStream.j(""), darkRoundBorderPainter);
        putUiDefault(com.drew.lang.coN.j(""), darkRoundBorderPainter);
        putUiDefault(FastByteArrayOutputStream.j(""), darkRoundBorderPainter);
        putUiDefault(com.drew.lang.coN.j(""), darkRoundBorderPainter);
        putUiDefault(FastByteArrayOutputStream.j(""), darkRoundBorderPainter);
        putUiDefault(com.drew.lang.coN.j(""), darkRoundBorderPainter);
        putUiDefault(FastByteArrayOutputStream.j(""), scrollbarButtonPainter);
        putUiDefault(com.drew.lang.coN.j(""), scrollbarButtonPainter);
        putUiDefault(FastByteArrayOutputStream.j(""), lowerPanelPainter);
        putUiDefault(com.drew.lang.coN.j(""), lowerPanelPainter);
        putUiDefault(FastByteArrayOutputStream.j(""), lowerPanelPainter);
        putUiDefault(com.drew.lang.coN.j(""), lowerPanelPainter);
        putUiDefault(FastByteArrayOutputStream.j(""), lowerPanelPainter);
        putUiDefault(com.drew.lang.coN.j(""), lowerPanelPainter);
        putUiDefault(FastByteArrayOutputStream.j(""), lowerPanelPainter);
        putUiDefault(com.drew.lang.coN.j(""), lowerPanelPainter);

        // Each local holds the class named in its constructor, whatever its variable name says;
        // for instance, watermarkedImagePainter is an ImagePainter and lr2DetailsPanelPainter is a
        // WatermarkImagePainter.
        Painter framePainter = new FramePainter();
        Painter selectedFramePainter = new ImagePainter2();
        Painter iconPanelPainter = new RadioPainter();
        Painter iconPanelPainter2 = new ImagePainter5();
        Painter iconPanelPainter3 = new HeaderImagePainter();
        Painter lr2DetailsPanelPainter = new WatermarkImagePainter();

        Painter watermarkedImagePainter = new ImagePainter();

        // Int literals are boxed to Integer when passed as Object, which is the form a reader of
        // these keys gets back.
        putUiDefault(FastByteArrayOutputStream.j(""), 12);
        putUiDefault(com.drew.lang.coN.j(""), 12);

        // The WatermarkImagePainter and the ImagePainter are each shared by three keys; the other
        // painters here get one key apiece.
        putUiDefault(FastByteArrayOutputStream.j(""), selectedFramePainter);
        putUiDefault(com.drew.lang.coN.j(""), iconPanelPainter2);
        putUiDefault(FastByteArrayOutputStream.j(""), lr2DetailsPanelPainter);
        putUiDefault(com.drew.lang.coN.j(""), lr2DetailsPanelPainter);
        putUiDefault(FastByteArrayOutputStream.j(""), lr2DetailsPanelPainter);
        putUiDefault(com.drew.lang.coN.j(""), iconPanelPainter);
        putUiDefault(FastByteArrayOutputStream.j(""), iconPanelPainter3);
        putUiDefault(com.drew.lang.coN.j(""), watermarkedImagePainter);
        putUiDefault(FastByteArrayOutputStream.j(""), watermarkedImagePainter);
        putUiDefault(com.drew.lang.coN.j(""), watermarkedImagePainter);

        // Putting null into a UIDefaults table removes the key instead of storing a value, so
        // these ten calls delete entries from both tables putUiDefault writes to.
        putUiDefault(FastByteArrayOutputStream.j(""), null);
        putUiDefault(com.drew.lang.coN.j(""), null);
        putUiDefault(FastByteArrayOutputStream.j(""), null);
        putUiDefault(com.drew.lang.coN.j(""), null);
        putUiDefault(FastByteArrayOutputStream.j(""), null);
        putUiDefault(com.drew.lang.coN.j(""), null);
        putUiDefault(FastByteArrayOutputStream.j(""), null);
        putUiDefault(com.drew.lang.coN.j(""), null);
        putUiDefault(FastByteArrayOutputStream.j(""), null);
        putUiDefault(com.drew.lang.coN.j(""), null);
        // Uniform insets of 2 pixels on all four sides; the FramePainter that follows is shared by
        // the next five keys.
        putUiDefault(FastByteArrayOutputStream.j(""), new Insets(2, 2, 2, 2));
        putUiDefault(com.drew.lang.coN.j(""), framePainter);
        putUiDefault(FastByteArrayOutputStream.j(""), framePainter);
        putUiDefault(com.drew.lang.coN.j(""), framePainter);
        putUiDefault(FastByteArrayOutputStream.j(""), framePainter);
        putUiDefault(com.drew.lang.coN.j(""), framePainter);

        // The ImagePainter3 instance is registered under six keys and the ImagePainter4 instance
        // under one.
        Painter lowerMenuBackground = new ImagePainter3();
        Painter navigatorPanelPainter = new ImagePainter4();
        putUiDefault(FastByteArrayOutputStream.j(""), navigatorPanelPainter);
        putUiDefault(com.drew.lang.coN.j(""), lowerMenuBackground);
        putUiDefault(FastByteArrayOutputStream.j(""), lowerMenuBackground);
        putUiDefault(com.drew.lang.coN.j(""), lowerMenuBackground);
        putUiDefault(FastByteArrayOutputStream.j(""), lowerMenuBackground);
        putUiDefault(com.drew.lang.coN.j(""), lowerMenuBackground);
        putUiDefault(FastByteArrayOutputStream.j(""), lowerMenuBackground);

        // TrackPainter and RoundedBarPainter are registered under one key each, followed by the
        // two size 8 icons.
        Painter bulletImagePainter = new TrackPainter();
        Painter titleImagePainter = new RoundedBarPainter();

        putUiDefault(com.drew.lang.coN.j(""), bulletImagePainter);
        putUiDefault(FastByteArrayOutputStream.j(""), titleImagePainter);
        putUiDefault(com.drew.lang.coN.j(""), fontKeyed8B);
        putUiDefault(FastByteArrayOutputStream.j(""), fontKeyed8A);

        // Plain numbers again, boxed to Integer: 12 for the first key and 4 for the second.
        putUiDefault(com.drew.lang.coN.j(""), 12);
        putUiDefault(FastByteArrayOutputStream.j(""), 4);

        // Unlike the shared painters above, every GradientButtonPainter is a new instance even
        // where the base grey repeats; the grey levels passed in range from 70 to 120.
        putUiDefault(com.drew.lang.coN.j(""), new GradientButtonPainter(new Color(110, 110, 110)));
        putUiDefault(FastByteArrayOutputStream.j(""), new GradientButtonPainter(new Color(110, 110, 110)));
        putUiDefault(com.drew.lang.coN.j(""), new GradientButtonPainter(new Color(110, 110, 110)));
        putUiDefault(FastByteArrayOutputStream.j(""), new GradientButtonPainter(new Color(90, 90, 90)));

        putUiDefault(com.drew.lang.coN.j(""), new GradientButtonPainter(new Color(120, 120, 120)));
        putUiDefault(FastByteArrayOutputStream.j(""), new GradientButtonPainter(new Color(90, 90, 90)));
        putUiDefault(com.drew.lang.coN.j(""), new GradientButtonPainter(new Color(90, 90, 90)));
        putUiDefault(FastByteArrayOutputStream.j(""), new GradientButtonPainter(new Color(90, 90, 90)));

        putUiDefault(com.drew.lang.coN.j(""), new GradientButtonPainter(new Color(120, 120, 120)));
        putUiDefault(FastByteArrayOutputStream.j(""), new GradientButtonPainter(new Color(90, 90, 90)));
        putUiDefault(com.drew.lang.coN.j(""), new GradientButtonPainter(new Color(80, 80, 80)));

        // A single plain color of 150, 150, 150 sits between the groups of gradient painters.
        putUiDefault(FastByteArrayOutputStream.j(""), new Color(150, 150, 150));

        putUiDefault(com.drew.lang.coN.j(""), new GradientButtonPainter(new Color(105, 105, 105)));
        putUiDefault(FastByteArrayOutputStream.j(""), new GradientButtonPainter(new Color(105, 105, 105)));

        putUiDefault(com.drew.lang.coN.j(""), new GradientButtonPainter(new Color(110, 110, 110)));
        putUiDefault(FastByteArrayOutputStream.j(""), new GradientButtonPainter(new Color(110, 110, 110)));
        putUiDefault(com.drew.lang.coN.j(""), new GradientButtonPainter(new Color(110, 110, 110)));
        putUiDefault(FastByteArrayOutputStream.j(""), new GradientButtonPainter(new Color(90, 90, 90)));
        putUiDefault(com.drew.lang.coN.j(""), new GradientButtonPainter(new Color(120, 120, 120)));
        putUiDefault(FastByteArrayOutputStream.j(""), new GradientButtonPainter(new Color(90, 90, 90)));
        putUiDefault(com.drew.lang.coN.j(""), new GradientButtonPainter(new Color(90, 90, 90)));
        putUiDefault(FastByteArrayOutputStream.j(""), new GradientButtonPainter(new Color(90, 90, 90)));
        putUiDefault(com.drew.lang.coN.j(""), new GradientButtonPainter(new Color(120, 120, 120)));

        putUiDefault(FastByteArrayOutputStream.j(""), new GradientButtonPainter(new Color(70, 70, 70)));
        putUiDefault(com.drew.lang.coN.j(""), new GradientButtonPainter(new Color(70, 70, 70)));

        putUiDefault(FastByteArrayOutputStream.j(""), new GradientButtonPainter(new Color(80, 80, 80)));
        putUiDefault(com.drew.lang.coN.j(""), new GradientButtonPainter(new Color(80, 80, 80)));
        putUiDefault(FastByteArrayOutputStream.j(""), new GradientButtonPainter(new Color(105, 105, 105)));
        putUiDefault(com.drew.lang.coN.j(""), new GradientButtonPainter(new Color(80, 80, 80)));
        putUiDefault(FastByteArrayOutputStream.j(""), new GradientButtonPainter(new Color(105, 105, 105)));
        putUiDefault(com.drew.lang.coN.j(""), new GradientButtonPainter(new Color(70, 70, 70)));
        putUiDefault(FastByteArrayOutputStream.j(""), new GradientButtonPainter(new Color(70, 70, 70)));
        putUiDefault(com.drew.lang.coN.j(""), new GradientButtonPainter(new Color(70, 70, 70)));
        putUiDefault(FastByteArrayOutputStream.j(""), new GradientButtonPainter(new Color(80, 80, 80)));
        // These two nulls remove their keys, just as the earlier block of null writes did.
        putUiDefault(com.drew.lang.coN.j(""), null);
        putUiDefault(FastByteArrayOutputStream.j(""), null);
        putUiDefault(com.drew.lang.coN.j(""), Boolean.TRUE);

        // BorderedFillPainter and ColorPainter instances are each built separately here, one per
        // key, with greys between 50 and 100.
        putUiDefault(FastByteArrayOutputStream.j(""), new BorderedFillPainter(new Color(50, 50, 50)));
        putUiDefault(com.drew.lang.coN.j(""), new BorderedFillPainter(new Color(50, 50, 50)));
        putUiDefault(FastByteArrayOutputStream.j(""), new ColorPainter(new Color(90, 90, 90)));
        putUiDefault(com.drew.lang.coN.j(""), new ColorPainter(new Color(100, 100, 100)));
        putUiDefault(FastByteArrayOutputStream.j(""), new ColorPainter(new Color(100, 100, 100)));
        putUiDefault(com.drew.lang.coN.j(""), new ColorPainter(new Color(60, 60, 60)));

        // Zero insets and zero numbers are stored as real values, not removals; only null removes
        // a key.
        putUiDefault(FastByteArrayOutputStream.j(""), new Insets(0, 0, 0, 0));
        putUiDefault(com.drew.lang.coN.j(""), 0);
        putUiDefault(FastByteArrayOutputStream.j(""), 0);

        // Four separate BorderedFillPainter instances share the grey 70, 70, 70 but not an object.
        putUiDefault(com.drew.lang.coN.j(""), new BorderedFillPainter(new Color(70, 70, 70)));
        putUiDefault(FastByteArrayOutputStream.j(""), new BorderedFillPainter(new Color(70, 70, 70)));
        putUiDefault(com.drew.lang.coN.j(""), new BorderedFillPainter(new Color(70, 70, 70)));
        putUiDefault(FastByteArrayOutputStream.j(""), new BorderedFillPainter(new Color(70, 70, 70)));

        // Dimension takes width then height, so this size is 29 pixels wide and 35 tall.
        putUiDefault(com.drew.lang.coN.j(""), new Dimension(29, 35));

        putUiDefault(FastByteArrayOutputStream.j(""), 10);
        putUiDefault(com.drew.lang.coN.j(""), 0);

        // Color.RED is the constant 255, 0, 0.
        putUiDefault(FastByteArrayOutputStream.j(""), Color.RED);
        putUiDefault(com.drew.lang.coN.j(""), Color.RED);
        putUiDefault(FastByteArrayOutputStream.j(""), new ColorFill(new Color(50, 50, 50)));

        // The SelectionPainter, InternalFramePainter and RoundedPanelPainter are each created once
        // and registered under two keys.
        Painter windowFramePainter = new SelectionPainter();
        putUiDefault(com.drew.lang.coN.j(""), windowFramePainter);
        putUiDefault(FastByteArrayOutputStream.j(""), windowFramePainter);
        Painter windowFrameLeftPainter = new InternalFramePainter();
        putUiDefault(com.drew.lang.coN.j(""), windowFrameLeftPainter);
        putUiDefault(FastByteArrayOutputStream.j(""), windowFrameLeftPainter);
        putUiDefault(com.drew.lang.coN.j(""), 6);
        putUiDefault(FastByteArrayOutputStream.j(""), 6);
        Painter panelPainter = new RoundedPanelPainter();
        putUiDefault(com.drew.lang.coN.j(""), panelPainter);
        putUiDefault(FastByteArrayOutputStream.j(""), panelPainter);
        // Six pixels on top, five at the bottom and eight on each side.
        putUiDefault(com.drew.lang.coN.j(""), new Insets(6, 8, 5, 8));

        // The label's font comes from the defaults as they stand at this point, and only its style
        // (plain, bold or italic) is carried into the new fonts; the family comes from a string
        // and the size from UiScale.
        JLabel jLabel = new JLabel();
        Font font = jLabel.getFont();
        // If UiScale yields a fractional size, the int cast truncates toward zero, so a size of
        // 13.8 becomes 13.
        FontUIResource baseFont = new FontUIResource(FastByteArrayOutputStream.j(""), font.getStyle(), (int) UiScale.getInstance().baseFontSize());
        FontUIResource smallFont = new FontUIResource(com.drew.lang.coN.j(""), font.getStyle(), (int) UiScale.getInstance().smallFontSize());
        new FontUIResource(FastByteArrayOutputStream.j(""), font.getStyle(), (int) UiScale.getInstance().bodyFontSize());
        // The label font is built like the others but with UiScale's label size.
        FontUIResource labelFont = new FontUIResource(com.drew.lang.coN.j(""), font.getStyle(), (int) UiScale.getInstance().labelFontSize());

        // FontUIResource marks these fonts as supplied by the look and feel, so Swing replaces
        // them when a component's UI is reinstalled, while fonts the program sets directly on a
        // component are kept. baseFont and smallFont are each one object shared by many keys.
        putUiDefault(FastByteArrayOutputStream.j(""), baseFont);
        putUiDefault(com.drew.lang.coN.j(""), baseFont);
        putUiDefault(FastByteArrayOutputStream.j(""), baseFont);
        putUiDefault(com.drew.lang.coN.j(""), smallFont);

        putUiDefault(FastByteArrayOutputStream.j(""), baseFont);
        putUiDefault(com.drew.lang.coN.j(""), baseFont);
        putUiDefault(FastByteArrayOutputStream.j(""), smallFont);
        putUiDefault(com.drew.lang.coN.j(""), smallFont);
        putUiDefault(FastByteArrayOutputStream.j(""), baseFont);

        // An opaque light red of 255, 80, 80 is stored under three keys as three separate Color
        // objects.
        putUiDefault(com.drew.lang.coN.j(""), new Color(255, 80, 80));
        putUiDefault(FastByteArrayOutputStream.j(""), new Color(255, 80, 80));
        putUiDefault(com.drew.lang.coN.j(""), new Color(255, 80, 80));

        // The value here is a String, not a font or a color, so whatever reads this key must
        // expect that type.
        putUiDefault(FastByteArrayOutputStream.j(""), com.drew.lang.coN.j(""));
        putUiDefault(FastByteArrayOutputStream.j(""), smallFont);

        putUiDefault(com.drew.lang.coN.j(""), baseFont);
        putUiDefault(FastByteArrayOutputStream.j(""), baseFont);
        putUiDefault(com.drew.lang.coN.j(""), baseFont);
        putUiDefault(FastByteArrayOutputStream.j(""), baseFont);
        putUiDefault(com.drew.lang.coN.j(""), baseFont);
        putUiDefault(FastByteArrayOutputStream.j(""), smallFont);
        putUiDefault(com.drew.lang.coN.j(""), smallFont);
        // labelFont is registered under this one key; every other font key here gets baseFont or
        // smallFont.
        putUiDefault(FastByteArrayOutputStream.j(""), labelFont);
        putUiDefault(com.drew.lang.coN.j(""), baseFont);
        putUiDefault(FastByteArrayOutputStream.j(""), smallFont);
        putUiDefault(com.drew.lang.coN.j(""), baseFont);
        putUiDefault(FastByteArrayOutputStream.j(""), baseFont);
        putUiDefault(com.drew.lang.coN.j(""), smallFont);
        putUiDefault(FastByteArrayOutputStream.j(""), smallFont);
        // A Boolean flag in the middle of the font block; it is stored like any other value.
        putUiDefault(com.drew.lang.coN.j(""), Boolean.TRUE);
        putUiDefault(FastByteArrayOutputStream.j(""), smallFont);
        putUiDefault(com.drew.lang.coN.j(""), smallFont);
        putUiDefault(FastByteArrayOutputStream.j(""), smallFont);
        putUiDefault(com.drew.lang.coN.j(""), smallFont);
        putUiDefault(FastByteArrayOutputStream.j(""), baseFont);
        putUiDefault(com.drew.lang.coN.j(""), smallFont);
        putUiDefault(FastByteArrayOutputStream.j(""), smallFont);
        putUiDefault(com.drew.lang.coN.j(""), smallFont);

        // An alpha of 100 is about 39% opaque; the next color has alpha 0 and is therefore fully
        // transparent whatever its RGB values.
        putUiDefault(FastByteArrayOutputStream.j(""), new Color(255, 100, 100, 100));
        putUiDefault(com.drew.lang.coN.j(""), new Color(100, 100, 100, 0));
        putUiDefault(FastByteArrayOutputStream.j(""), baseFont);
        putUiDefault(com.drew.lang.coN.j(""), baseFont);
    }

    /**
     * Builds the sheet only on the first call and hands back the cached object after that, so the
     * rules are added once and never duplicated. The null check is not synchronized.
     */
    public static StyleSheet getStyleSheet2() {
        if (styleSheet == null) {
            // The JEditorPane constructor takes a content type and initial text, and the content
            // type selects the editor kit; the cast holds only if that kit is an HTMLEditorKit,
            // and otherwise throws ClassCastException. Unless a sheet was set on it, an
            // HTMLEditorKit returns the default style sheet that all HTMLEditorKit instances
            // share, so the rules added below also reach other HTML views.
            styleSheet = ((HTMLEditorKit) new JEditorPane(FastByteArrayOutputStream.j(""), "")
                    .getEditorKit()).getStyleSheet();
            // Eight rules are added in order; when two rules set the same property for the same
            // selector, the later one takes effect.
            styleSheet.addRule(com.drew.lang.coN.j(""));
            styleSheet.addRule(FastByteArrayOutputStream.j(""));
            styleSheet.addRule(com.drew.lang.coN.j(""));
            styleSheet.addRule(FastByteArrayOutputStream.j(""));
            styleSheet.addRule(com.drew.lang.coN.j(""));
            styleSheet.addRule(FastByteArrayOutputStream.j(""));
            styleSheet.addRule(com.drew.lang.coN.j(""));
            styleSheet.addRule(FastByteArrayOutputStream.j(""));
        }
        // Later calls skip the block above and return the sheet with its rules already in place.
        return styleSheet;
    }

    // Sets the value in the UIManager defaults and in the current look and feel's defaults
    public static void putUiDefault(String key, Object value) {
        // Values put into UIManager go to the developer table, which is read before the look and
        // feel's table and survives a later setLookAndFeel; a null value removes the key instead
        // of storing it.
        UIManager.put(key, value);
        // Writing the pair into the look and feel table as well makes it visible to code that
        // reads getLookAndFeelDefaults directly; that table is replaced when another look and feel
        // is installed.
        UIManager.getLookAndFeelDefaults().put(key, value);
    }

    /**
     * Prints the name of each installed look and feel, then a header line, then every key of the
     * current defaults in sorted order.
     */
    public static void listLookAndFeels() {
        UIManager.LookAndFeelInfo[] installedLookAndFeels = UIManager.getInstalledLookAndFeels();
        // The TreeSet keeps the key strings sorted and stores each one once, no matter how often
        // it is added.
        java.util.SortedSet<String> names = new TreeSet<String>();
        for (UIManager.LookAndFeelInfo installedLookAndFeel : installedLookAndFeels) {
            System.out.println("" + installedLookAndFeel.getName());
            // The loop reads UIManager.getDefaults() on every pass without switching the look and
            // feel, so each pass sees the same table, and keys added again on later passes change
            // nothing.
            final UIDefaults defaults = UIManager.getDefaults();
            for (Enumeration<Object> e = defaults.keys(); e.hasMoreElements(); ) {
                names.add(e.nextElement().toString());
            }
        }
        System.out.println();
        System.out.println(com.drew.lang.coN.j(""));
        for (String name : names) {
            System.out.println(name);
        }
    }

    /**
     * Walks the current defaults and prints each key whose value is a Painter, together with the
     * painter's class name; for other values it prints just the key, and only when its text
     * matches a filter.
     */
    public static void listPainterDefaults() {
        for (Map.Entry<Object, Object> entry : UIManager.getDefaults().entrySet()) {
            Object key = entry.getKey();
            // Looking the key up again through UIManager.get, instead of using the entry's stored
            // value, returns the value as UIDefaults resolves it, so lazily built entries are
            // created before the type test.
            Object value = UIManager.get(key);
            if (value != null && value instanceof Painter) {
                System.out.println(key + " " + ((Painter) value).getClass().getName());
            } else {
                // The key is lower-cased before the contains test, so for a lower-case filter
                // string the match ignores the key's case.
                if (value != null && key.toString().toLowerCase().contains(FastByteArrayOutputStream.j(""))) {
                    System.out.println(key);
                }
            }
        }
    }
}
