/*
 * Records every drawing and state call made on a Graphics2D, printing a trace and then passing the
 * call to a real Graphics2D that paints into an in-memory 1000 by 1000 image. Each override prints
 * a header line and then, in most methods, one line per argument, each built by concatenating the
 * result of LogText.decode or aUx.j with the value, before calling the same method on the
 * delegate. The delegate holds all rendering state, including colour, font, transform and clip, so
 * setters here only change it and getters read it back. Printing happens before delegating, so the
 * trace still shows a call whose delegate then throws.
 */
package unnamed;

import java.awt.Color;
import java.awt.Composite;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.Image;
import java.awt.Paint;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.font.FontRenderContext;
import java.awt.font.GlyphVector;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;
import java.awt.image.ImageObserver;
import java.awt.image.RenderedImage;
import java.awt.image.renderable.RenderableImage;
import java.text.AttributedCharacterIterator;
import java.util.Map;

/**
 * Extends Graphics2D so it can be handed to any code that expects a Graphics or Graphics2D. It
 * keeps no rendering state of its own besides the delegate and the canvas it draws on.
 */
public class LoggingGraphics extends Graphics2D {
    /**
     * Set once by the constructor from canvas and never reassigned. Every override forwards to it,
     * so it has to be non-null before any call, which the constructor guarantees.
     */
    private Graphics2D delegate;

    /**
     * After the header, arguments print in parameter order, one per line. Angles are in degrees,
     * counter-clockwise from three o'clock, as the Graphics API defines them, so startAngle 0 with
     * arcAngle 90 fills the upper-right quarter of the oval.
     */
    @Override
    public void fillArc(int x, int y, int width, int height, int startAngle, int arcAngle) {
        System.out.println(LogText.decode(""));
        System.out.println(com.drew.metadata.aUx.j("") + x);
        System.out.println(LogText.decode("") + y);
        System.out.println(com.drew.metadata.aUx.j("") + width);
        System.out.println(LogText.decode("") + height);
        System.out.println(com.drew.metadata.aUx.j("") + startAngle);
        System.out.println(LogText.decode("") + arcAngle);
        this.delegate.fillArc(x, y, width, height, startAngle, arcAngle);
    }

    /**
     * Getters print only a header, never the value, and return exactly what the delegate returns.
     */
    @Override
    public Composite getComposite() {
        System.out.println(com.drew.metadata.aUx.j(""));
        return delegate.getComposite();
    }

    /**
     * Prints the key it looks up. The Graphics2D contract gives null for a hint that has never
     * been set.
     */
    @Override
    public Object getRenderingHint(RenderingHints.Key hintKey) {
        System.out.println(com.drew.metadata.aUx.j(""));
        System.out.println(LogText.decode("") + hintKey);
        return this.delegate.getRenderingHint(hintKey);
    }

    /**
     * Only data[offset] through data[offset + length - 1] are drawn. Offset 2 with length 3 draws
     * indices 2, 3 and 4, and x, y is the baseline of the first of them.
     */
    @Override
    public void drawChars(char[] data, int offset, int length, int x, int y) {
        System.out.println(com.drew.metadata.aUx.j(""));
        System.out.println(LogText.decode("") + data.toString());
        System.out.println(com.drew.metadata.aUx.j("") + offset);
        System.out.println(LogText.decode("") + length);
        System.out.println(com.drew.metadata.aUx.j("") + x);
        System.out.println(LogText.decode("") + y);
        this.delegate.drawChars(data, offset, length, x, y);
    }

    /**
     * Metrics describe the delegate's current font, so they change after setFont.
     */
    @Override
    public FontMetrics getFontMetrics() {
        System.out.println(LogText.decode(""));
        return delegate.getFontMetrics();
    }

    /**
     * The composite decides how new pixels combine with what the ARGB canvas already holds.
     */
    @Override
    public void setComposite(Composite comp) {
        System.out.println(com.drew.metadata.aUx.j(""));
        System.out.println(LogText.decode("") + comp);
        this.delegate.setComposite(comp);
    }

    /**
     * The shape prints through its own toString, and the fill uses the current paint and
     * transform.
     */
    @Override
    public void fill(Shape s) {
        System.out.println(LogText.decode(""));
        System.out.println(com.drew.metadata.aUx.j("") + s);
        this.delegate.fill(s);
    }

    /**
     * Instance field initializers run before the constructor body, so canvas already exists here
     * even though it is declared further down. BufferedImage.getGraphics returns a Graphics2D,
     * which is why the cast holds.
     */
    public LoggingGraphics() {
        delegate = (Graphics2D) canvas.getGraphics();
    }

    /**
     * Public so callers can read the pixels once drawing is done, and anything drawn outside the
     * 1000 by 1000 area is lost. Assigning a new image to this field after construction does not
     * move the delegate, which keeps drawing on the first image.
     */
    public BufferedImage canvas = new BufferedImage(1000, 1000, BufferedImage.TYPE_INT_ARGB);

    /**
     * Offsets add up: after translate(10, 20), drawLine(0, 0, 5, 5) lands on canvas pixels (10,
     * 20) to (15, 25).
     */
    @Override
    public void translate(int x, int y) {
        System.out.println(LogText.decode(""));
        System.out.println(com.drew.metadata.aUx.j("") + x);
        System.out.println(LogText.decode("") + y);
        this.delegate.translate(x, y);
    }

    @Override
    public Font getFont() {
        System.out.println(com.drew.metadata.aUx.j(""));
        return delegate.getFont();
    }

    /**
     * This colour is what clearRect paints with, not the current colour or paint.
     */
    @Override
    public Color getBackground() {
        System.out.println(LogText.decode(""));
        return delegate.getBackground();
    }

    /**
     * Passes through the delegate's boolean. Under AWT rules, false means the image was not yet
     * fully available and the observer will be told later.
     */
    @Override
    public boolean drawImage(Image img, int x, int y, ImageObserver observer) {
        System.out.println(LogText.decode(""));
        System.out.println(com.drew.metadata.aUx.j("") + img);
        System.out.println(LogText.decode("") + x);
        System.out.println(com.drew.metadata.aUx.j("") + y);
        System.out.println(LogText.decode("") + observer);
        return this.delegate.drawImage(img, x, y, observer);
    }

    /**
     * Printing or concatenating this object anywhere also writes a trace line, because the header
     * is printed before the delegate's text is returned.
     */
    @Override
    public String toString() {
        System.out.println(com.drew.metadata.aUx.j(""));
        return delegate.toString();
    }

    /**
     * The rectangle is in user space, so it shifts with any translate or scale applied since the
     * clip was set.
     */
    @Override
    public Rectangle getClipBounds() {
        System.out.println(LogText.decode(""));
        return delegate.getClipBounds();
    }

    /**
     * Fractional offsets are kept in the delegate's transform and add to earlier translations.
     */
    @Override
    public void translate(double tx, double ty) {
        System.out.println(com.drew.metadata.aUx.j(""));
        System.out.println(LogText.decode("") + tx);
        System.out.println(com.drew.metadata.aUx.j("") + ty);
        this.delegate.translate(tx, ty);
    }

    @Override
    public FontRenderContext getFontRenderContext() {
        System.out.println(com.drew.metadata.aUx.j(""));
        return delegate.getFontRenderContext();
    }

    /**
     * Replaces the whole transform and discards earlier translate, rotate, scale and shear calls.
     * transform further down composes with the current transform instead.
     */
    @Override
    public void setTransform(AffineTransform Tx) {
        System.out.println(LogText.decode(""));
        System.out.println(com.drew.metadata.aUx.j("") + Tx);
        this.delegate.setTransform(Tx);
    }

    /**
     * Outlines cover width + 1 by height + 1 pixels, so drawRect(0, 0, 10, 5) touches columns 0
     * through 10.
     */
    @Override
    public void drawRect(int x, int y, int width, int height) {
        System.out.println(LogText.decode(""));
        System.out.println(com.drew.metadata.aUx.j("") + x);
        System.out.println(LogText.decode("") + y);
        System.out.println(com.drew.metadata.aUx.j("") + width);
        System.out.println(LogText.decode("") + height);
        this.delegate.drawRect(x, y, width, height);
    }

    /**
     * The image is scaled to fit width by height at x, y.
     */
    @Override
    public boolean drawImage(Image img, int x, int y, int width, int height, ImageObserver observer) {
        System.out.println(com.drew.metadata.aUx.j(""));
        System.out.println(LogText.decode("") + img);
        System.out.println(com.drew.metadata.aUx.j("") + x);
        System.out.println(LogText.decode("") + y);
        System.out.println(com.drew.metadata.aUx.j("") + width);
        System.out.println(LogText.decode("") + height);
        System.out.println(com.drew.metadata.aUx.j("") + observer);
        return this.delegate.drawImage(img, x, y, width, height, observer);
    }

    /**
     * Theta is in radians about the current origin, so Math.PI / 2 turns later drawing a quarter
     * turn clockwise on screen because y points down.
     */
    @Override
    public void rotate(double theta) {
        System.out.println(LogText.decode(""));
        System.out.println(com.drew.metadata.aUx.j("") + theta);
        this.delegate.rotate(theta);
    }

    @Override
    public void drawRenderableImage(RenderableImage img, AffineTransform xform) {
        System.out.println(LogText.decode(""));
        System.out.println(com.drew.metadata.aUx.j("") + img);
        System.out.println(LogText.decode("") + xform);
        this.delegate.drawRenderableImage(img, xform);
    }

    /**
     * Fills with the delegate's background colour, as set by setBackground.
     */
    @Override
    public void clearRect(int x, int y, int width, int height) {
        System.out.println(LogText.decode(""));
        System.out.println(com.drew.metadata.aUx.j("") + x);
        System.out.println(LogText.decode("") + y);
        System.out.println(com.drew.metadata.aUx.j("") + width);
        System.out.println(LogText.decode("") + height);
        this.delegate.clearRect(x, y, width, height);
    }

    /**
     * Returns true when the shape, or its stroked outline when onStroke is true, meets the
     * device-space rectangle after the current transform and clip.
     */
    @Override
    public boolean hit(Rectangle rect, Shape s, boolean onStroke) {
        System.out.println(LogText.decode(""));
        System.out.println(com.drew.metadata.aUx.j("") + rect);
        System.out.println(LogText.decode("") + s);
        System.out.println(com.drew.metadata.aUx.j("") + onStroke);
        return this.delegate.hit(rect, s, onStroke);
    }

    /**
     * Sets the colour used by later drawing and replaces any paint set earlier.
     */
    @Override
    public void setColor(Color c) {
        System.out.println(LogText.decode(""));
        System.out.println(com.drew.metadata.aUx.j("") + c);
        this.delegate.setColor(c);
    }

    @Override
    public Paint getPaint() {
        System.out.println(LogText.decode(""));
        return delegate.getPaint();
    }

    /**
     * scale(2, 2) makes a later drawRect(0, 0, 10, 10) span about 20 device pixels each way.
     */
    @Override
    public void scale(double sx, double sy) {
        System.out.println(LogText.decode(""));
        System.out.println(com.drew.metadata.aUx.j("") + sx);
        System.out.println(LogText.decode(""));
        this.delegate.scale(sx, sy);
    }

    /**
     * The outline is closed from the last point back to the first.
     */
    @Override
    public void drawPolygon(Polygon p) {
        System.out.println(LogText.decode(""));
        System.out.println(com.drew.metadata.aUx.j("") + p);
        this.delegate.drawPolygon(p);
    }

    @Override
    public Color getColor() {
        System.out.println(LogText.decode(""));
        return delegate.getColor();
    }

    @Override
    public void fillPolygon(Polygon p) {
        System.out.println(LogText.decode(""));
        System.out.println(com.drew.metadata.aUx.j("") + p);
        this.delegate.fillPolygon(p);
    }

    /**
     * Uses only the first nPoints entries of each array and closes the shape. With nPoints 3, it
     * draws a triangle from indices 0, 1 and 2.
     */
    @Override
    public void drawPolygon(int[] xPoints, int[] yPoints, int nPoints) {
        System.out.println(LogText.decode(""));
        System.out.println(com.drew.metadata.aUx.j("") + xPoints);
        System.out.println(LogText.decode("") + yPoints);
        System.out.println(com.drew.metadata.aUx.j("") + nPoints);
        this.delegate.drawPolygon(xPoints, yPoints, nPoints);
    }

    /**
     * The oval fits the rectangle at x, y and, like drawRect, spans width + 1 by height + 1
     * pixels.
     */
    @Override
    public void drawOval(int x, int y, int width, int height) {
        System.out.println(com.drew.metadata.aUx.j(""));
        System.out.println(LogText.decode("") + x);
        System.out.println(com.drew.metadata.aUx.j("") + y);
        System.out.println(LogText.decode("") + width);
        System.out.println(com.drew.metadata.aUx.j("") + height);
        this.delegate.drawOval(x, y, width, height);
    }

    @Override
    public void drawLine(int x1, int y1, int x2, int y2) {
        System.out.println(LogText.decode(""));
        System.out.println(com.drew.metadata.aUx.j("") + x1);
        System.out.println(LogText.decode("") + y1);
        System.out.println(com.drew.metadata.aUx.j("") + x2);
        System.out.println(LogText.decode("") + y2);
        this.delegate.drawLine(x1, y1, x2, y2);
    }

    /**
     * The Graphics returned is the delegate's own child, not wrapped here, so drawing through it
     * reaches the canvas but prints nothing. Its origin moves to x, y and its clip is cut to the
     * given rectangle.
     */
    @Override
    public Graphics create(int x, int y, int width, int height) {
        System.out.println(LogText.decode(""));
        System.out.println(com.drew.metadata.aUx.j("") + x);
        System.out.println(LogText.decode("") + y);
        System.out.println(com.drew.metadata.aUx.j("") + width);
        System.out.println(LogText.decode("") + height);
        return this.delegate.create(x, y, width, height);
    }

    /**
     * Merges the given hints into the current ones, while setRenderingHints further down replaces
     * them all.
     */
    @Override
    public void addRenderingHints(Map hints) {
        System.out.println(com.drew.metadata.aUx.j(""));
        System.out.println(LogText.decode("") + hints);
        this.delegate.addRenderingHints(hints);
    }

    /**
     * Unlike drawPolygon, the last point is not joined back to the first.
     */
    @Override
    public void drawPolyline(int[] xPoints, int[] yPoints, int nPoints) {
        System.out.println(LogText.decode(""));
        System.out.println(com.drew.metadata.aUx.j("") + xPoints);
        System.out.println(LogText.decode("") + yPoints);
        System.out.println(com.drew.metadata.aUx.j("") + nPoints);
        this.delegate.drawPolyline(xPoints, yPoints, nPoints);
    }

    /**
     * Transparent pixels of img show bgcolor instead of what lies beneath.
     */
    @Override
    public boolean drawImage(Image img, int x, int y, int width, int height, Color bgcolor, ImageObserver observer) {
        System.out.println(com.drew.metadata.aUx.j(""));
        System.out.println(LogText.decode("") + img);
        System.out.println(com.drew.metadata.aUx.j("") + x);
        System.out.println(LogText.decode("") + y);
        System.out.println(com.drew.metadata.aUx.j("") + width);
        System.out.println(LogText.decode("") + height);
        System.out.println(com.drew.metadata.aUx.j("") + bgcolor);
        System.out.println(LogText.decode("") + observer);
        return this.delegate.drawImage(img, x, y, width, height, bgcolor, observer);
    }

    @Override
    public Stroke getStroke() {
        System.out.println(LogText.decode(""));
        return delegate.getStroke();
    }

    /**
     * Later text calls and getFontMetrics use this font.
     */
    @Override
    public void setFont(Font font) {
        System.out.println(LogText.decode(""));
        System.out.println(com.drew.metadata.aUx.j("") + font);
        this.delegate.setFont(font);
    }

    /**
     * Composes Tx with the current transform, so earlier translate or rotate calls still apply.
     */
    @Override
    public void transform(AffineTransform Tx) {
        System.out.println(com.drew.metadata.aUx.j(""));
        System.out.println(LogText.decode("") + Tx);
        this.delegate.transform(Tx);
    }

    /**
     * Same argument order and angle rules as fillArc, but only the curve is stroked.
     */
    @Override
    public void drawArc(int x, int y, int width, int height, int startAngle, int arcAngle) {
        System.out.println(LogText.decode(""));
        System.out.println(com.drew.metadata.aUx.j("") + x);
        System.out.println(LogText.decode("") + y);
        System.out.println(com.drew.metadata.aUx.j("") + width);
        System.out.println(LogText.decode("") + height);
        System.out.println(com.drew.metadata.aUx.j("") + startAngle);
        System.out.println(LogText.decode("") + arcAngle);
        this.delegate.drawArc(x, y, width, height, startAngle, arcAngle);
    }

    /**
     * Releases the delegate. Nothing here creates a new one, so later calls go to the released
     * object, while the pixels already in canvas stay.
     */
    @Override
    public void dispose() {
        System.out.println(com.drew.metadata.aUx.j(""));
        delegate.dispose();
    }

    /**
     * The edges are shaded with lighter and darker variants of the current colour to look raised
     * or sunken.
     */
    @Override
    public void fill3DRect(int x, int y, int width, int height, boolean raised) {
        System.out.println(LogText.decode(""));
        System.out.println(com.drew.metadata.aUx.j("") + x);
        System.out.println(LogText.decode("") + y);
        System.out.println(com.drew.metadata.aUx.j("") + width);
        System.out.println(LogText.decode("") + height);
        System.out.println(com.drew.metadata.aUx.j("") + raised);
        this.delegate.fill3DRect(x, y, width, height, raised);
    }

    /**
     * arcWidth and arcHeight are the full diameters of the corner curves.
     */
    @Override
    public void fillRoundRect(int x, int y, int width, int height, int arcWidth, int arcHeight) {
        System.out.println(com.drew.metadata.aUx.j(""));
        System.out.println(LogText.decode("") + x);
        System.out.println(com.drew.metadata.aUx.j("") + y);
        System.out.println(LogText.decode("") + width);
        System.out.println(com.drew.metadata.aUx.j("") + height);
        this.delegate.fillRoundRect(x, y, width, height, arcWidth, arcHeight);
    }

    /**
     * Same corner rules as fillRoundRect, drawn as an outline with the current stroke.
     */
    @Override
    public void drawRoundRect(int x, int y, int width, int height, int arcWidth, int arcHeight) {
        System.out.println(com.drew.metadata.aUx.j(""));
        System.out.println(LogText.decode("") + x);
        System.out.println(com.drew.metadata.aUx.j("") + y);
        System.out.println(LogText.decode("") + width);
        System.out.println(com.drew.metadata.aUx.j("") + height);
        System.out.println(LogText.decode("") + arcWidth);
        System.out.println(com.drew.metadata.aUx.j("") + arcHeight);
        this.delegate.drawRoundRect(x, y, width, height, arcWidth, arcHeight);
    }

    /**
     * Copies pixels within the canvas, so copyArea(0, 0, 10, 10, 5, 0) duplicates the top-left 10
     * by 10 block at columns 5 through 14.
     */
    @Override
    public void copyArea(int x, int y, int width, int height, int dx, int dy) {
        System.out.println(LogText.decode(""));
        System.out.println(com.drew.metadata.aUx.j("") + x);
        System.out.println(LogText.decode("") + y);
        System.out.println(com.drew.metadata.aUx.j("") + width);
        System.out.println(LogText.decode("") + height);
        this.delegate.copyArea(x, y, width, height, dx, dy);
    }

    // XORs the characters from the last one backwards, alternating between two keys
    public static String xorDecode(Object o) {
        String s;
        int i, j, k;
        char[] chars;

        // A non-String argument fails the cast, and null fails at length(). j first holds the
        // length to size chars and is then reused as the second key, so the output is exactly as
        // long as the input.
        for (k = (2 ^ 5) << 4 ^ (3 << 2 ^ 1), j = (s = (String) o).length(), chars = new char[j], i = j - 1, j = 4 << 3 ^ 2, k = 4 << 4 ^ 2 << 1; i >= 0; ) {
            // Keys are chosen by distance from the end. For a length of 3, index 2 uses k, index 1
            // uses j and index 0 uses k.
            chars[i] = (char) (s.charAt(i--) ^ k);
            // Needed for odd lengths: with a length of 1, index 0 takes k, i becomes -1, and the j
            // step would otherwise read past the start.
            if (i < 0) break;
            chars[i] = (char) (s.charAt(i--) ^ j);
        }
        return new String(chars);
    }

    /**
     * Intersects with the current clip, so the clip can only shrink, while setClip replaces it.
     */
    @Override
    public void clipRect(int x, int y, int width, int height) {
        System.out.println(com.drew.metadata.aUx.j(""));
        System.out.println(LogText.decode("") + x);
        System.out.println(com.drew.metadata.aUx.j("") + y);
        System.out.println(LogText.decode("") + width);
        System.out.println(com.drew.metadata.aUx.j("") + height);
        this.delegate.clipRect(x, y, width, height);
    }

    /**
     * Replaces the clip outright, and a null shape removes clipping under the Graphics2D contract.
     */
    @Override
    public void setClip(Shape clip) {
        System.out.println(com.drew.metadata.aUx.j(""));
        System.out.println(LogText.decode("") + clip);
        this.delegate.setClip(clip);
    }

    /**
     * Measures f without changing the current font.
     */
    @Override
    public FontMetrics getFontMetrics(Font f) {
        System.out.println(com.drew.metadata.aUx.j(""));
        return this.delegate.getFontMetrics(f);
    }

    /**
     * xform maps image space to user space and is applied on top of the current transform.
     */
    @Override
    public boolean drawImage(Image img, AffineTransform xform, ImageObserver obs) {
        System.out.println(LogText.decode(""));
        System.out.println(com.drew.metadata.aUx.j("") + img);
        System.out.println(LogText.decode("") + xform);
        System.out.println(com.drew.metadata.aUx.j("") + obs);
        return this.delegate.drawImage(img, xform, obs);
    }

    /**
     * x and y give the baseline start, and per-character attributes in the iterator override the
     * current font.
     */
    @Override
    public void drawString(AttributedCharacterIterator iterator, float x, float y) {
        System.out.println(LogText.decode(""));
        System.out.println(com.drew.metadata.aUx.j("") + iterator);
        System.out.println(LogText.decode("") + x);
        System.out.println(com.drew.metadata.aUx.j("") + y);
        this.delegate.drawString(iterator, x, y);
    }

    @Override
    public void drawString(AttributedCharacterIterator iterator, int x, int y) {
        System.out.println(LogText.decode(""));
        System.out.println(com.drew.metadata.aUx.j("") + iterator);
        System.out.println(LogText.decode("") + x);
        System.out.println(com.drew.metadata.aUx.j("") + y);
        this.delegate.drawString(iterator, x, y);
    }

    /**
     * The stroke sets outline width and dashes for draw methods. It does not affect fills.
     */
    @Override
    public void setStroke(Stroke s) {
        System.out.println(LogText.decode(""));
        System.out.println(com.drew.metadata.aUx.j("") + s);
        this.delegate.setStroke(s);
    }

    /**
     * Restores normal overwrite painting after setXORMode.
     */
    @Override
    public void setPaintMode() {
        System.out.println(LogText.decode(""));
        delegate.setPaintMode();
    }

    /**
     * op filters img first, and the filtered result is drawn with its corner at x, y.
     */
    @Override
    public void drawImage(BufferedImage img, BufferedImageOp op, int x, int y) {
        System.out.println(com.drew.metadata.aUx.j(""));
        System.out.println(LogText.decode("") + img);
        System.out.println(com.drew.metadata.aUx.j("") + op);
        System.out.println(LogText.decode("") + x);
        System.out.println(com.drew.metadata.aUx.j("") + y);
        this.delegate.drawImage(img, op, x, y);
    }

    @Override
    public Shape getClip() {
        System.out.println(com.drew.metadata.aUx.j(""));
        return delegate.getClip();
    }

    @Override
    public RenderingHints getRenderingHints() {
        System.out.println(com.drew.metadata.aUx.j(""));
        return delegate.getRenderingHints();
    }

    @Override
    public GraphicsConfiguration getDeviceConfiguration() {
        System.out.println(LogText.decode(""));
        return delegate.getDeviceConfiguration();
    }

    /**
     * Older name for getClipBounds in the Graphics API.
     */
    @Override
    public Rectangle getClipRect() {
        System.out.println(com.drew.metadata.aUx.j(""));
        return delegate.getClipRect();
    }

    /**
     * Same as translating to x, y, rotating by theta and translating back, so the point x, y stays
     * put.
     */
    @Override
    public void rotate(double theta, double x, double y) {
        System.out.println(LogText.decode(""));
        System.out.println(com.drew.metadata.aUx.j("") + theta);
        System.out.println(LogText.decode("") + x);
        System.out.println(com.drew.metadata.aUx.j("") + y);
        this.delegate.rotate(theta, x, y);
    }

    /**
     * Copies the source rectangle sx1, sy1 to sx2, sy2 into the destination rectangle, scaling or
     * flipping as needed, so a source of 0, 0, 50, 50 into 0, 0, 100, 100 doubles the size.
     */
    @Override
    public boolean drawImage(Image img, int dx1, int dy1, int dx2, int dy2, int sx1, int sy1, int sx2, int sy2, Color bgcolor, ImageObserver observer) {
        System.out.println(LogText.decode(""));
        System.out.println(com.drew.metadata.aUx.j("") + img);
        System.out.println(LogText.decode("") + dx1);
        System.out.println(com.drew.metadata.aUx.j("") + dy1);
        System.out.println(LogText.decode("") + dx2);
        System.out.println(com.drew.metadata.aUx.j("") + dy2);
        System.out.println(LogText.decode("") + sx1);
        System.out.println(com.drew.metadata.aUx.j("") + sy1);
        System.out.println(LogText.decode("") + sx2);
        System.out.println(com.drew.metadata.aUx.j("") + sy2);
        System.out.println(LogText.decode("") + bgcolor);
        System.out.println(com.drew.metadata.aUx.j("") + observer);
        return this.delegate.drawImage(img, dx1, dy1, dx2, dy2, sx1, sy1, sx2, sy2, bgcolor, observer);
    }

    @Override
    public void finalize() {
        System.out.println(LogText.decode(""));
        delegate.finalize();
    }

    /**
     * Clears all current hints before applying the given map.
     */
    @Override
    public void setRenderingHints(Map hints) {
        System.out.println(LogText.decode(""));
        System.out.println(com.drew.metadata.aUx.j("") + hints);
        this.delegate.setRenderingHints(hints);
    }

    /**
     * y is the text baseline, not its top edge, so drawString at y 0 draws mostly above the
     * canvas.
     */
    @Override
    public void drawString(String str, int x, int y) {
        System.out.println(LogText.decode(""));
        System.out.println(com.drew.metadata.aUx.j("") + str);
        System.out.println(LogText.decode("") + x);
        System.out.println(com.drew.metadata.aUx.j("") + y);
        this.delegate.drawString(str, x, y);
    }

    /**
     * Adds a shear to the current transform, so later drawing slants by shx along x and shy along
     * y.
     */
    @Override
    public void shear(double shx, double shy) {
        System.out.println(LogText.decode(""));
        System.out.println(com.drew.metadata.aUx.j("") + shx);
        System.out.println(LogText.decode("") + shy);
        this.delegate.shear(shx, shy);
    }

    /**
     * Replaces any clip with this rectangle in user space.
     */
    @Override
    public void setClip(int x, int y, int width, int height) {
        System.out.println(com.drew.metadata.aUx.j(""));
        System.out.println(LogText.decode("") + x);
        System.out.println(com.drew.metadata.aUx.j("") + y);
        System.out.println(LogText.decode("") + width);
        System.out.println(com.drew.metadata.aUx.j("") + height);
        this.delegate.setClip(x, y, width, height);
    }

    @Override
    public boolean drawImage(Image img, int dx1, int dy1, int dx2, int dy2, int sx1, int sy1, int sx2, int sy2, ImageObserver observer) {
        System.out.println(com.drew.metadata.aUx.j(""));
        System.out.println(LogText.decode("") + img);
        System.out.println(com.drew.metadata.aUx.j("") + dx1);
        System.out.println(LogText.decode("") + dy1);
        System.out.println(com.drew.metadata.aUx.j("") + dx2);
        System.out.println(LogText.decode("") + dy2);
        System.out.println(com.drew.metadata.aUx.j("") + sx1);
        System.out.println(LogText.decode("") + sy1);
        System.out.println(com.drew.metadata.aUx.j("") + sx2);
        System.out.println(LogText.decode("") + sy2);
        System.out.println(com.drew.metadata.aUx.j("") + observer);
        return this.delegate.drawImage(img, dx1, dy1, dx2, dy2, sx1, sy1, sx2, sy2, observer);
    }

    /**
     * Prints both the key and the value before setting the hint.
     */
    @Override
    public void setRenderingHint(RenderingHints.Key hintKey, Object hintValue) {
        System.out.println(com.drew.metadata.aUx.j(""));
        System.out.println(LogText.decode("") + hintKey);
        System.out.println(com.drew.metadata.aUx.j("") + hintValue);
        this.delegate.setRenderingHint(hintKey, hintValue);
    }

    /**
     * Setting a Color here has the same effect as setColor.
     */
    @Override
    public void setPaint(Paint paint) {
        System.out.println(com.drew.metadata.aUx.j(""));
        System.out.println(LogText.decode("") + paint);
        this.delegate.setPaint(paint);
    }

    /**
     * Tests only against the clip's bounds, so true does not mean any pixel would change.
     */
    @Override
    public boolean hitClip(int x, int y, int width, int height) {
        System.out.println(LogText.decode(""));
        System.out.println(com.drew.metadata.aUx.j("") + x);
        System.out.println(LogText.decode("") + y);
        System.out.println(com.drew.metadata.aUx.j("") + width);
        System.out.println(LogText.decode("") + height);
        return this.delegate.hitClip(x, y, width, height);
    }

    /**
     * Same shading as fill3DRect, applied to the outline only.
     */
    @Override
    public void draw3DRect(int x, int y, int width, int height, boolean raised) {
        System.out.println(LogText.decode(""));
        System.out.println(com.drew.metadata.aUx.j("") + x);
        System.out.println(LogText.decode("") + y);
        System.out.println(com.drew.metadata.aUx.j("") + width);
        System.out.println(LogText.decode("") + height);
        System.out.println(com.drew.metadata.aUx.j("") + raised);
        this.delegate.draw3DRect(x, y, width, height, raised);
    }

    /**
     * Fills exactly width by height pixels, so fillRect(0, 0, 10, 5) covers columns 0 through 9,
     * one fewer than drawRect with the same arguments.
     */
    @Override
    public void fillRect(int x, int y, int width, int height) {
        System.out.println(LogText.decode(""));
        System.out.println(com.drew.metadata.aUx.j("") + x);
        System.out.println(LogText.decode("") + y);
        System.out.println(com.drew.metadata.aUx.j("") + width);
        System.out.println(LogText.decode("") + height);
        this.delegate.fillRect(x, y, width, height);
    }

    /**
     * Graphics2D hands back a copy, so changing the result does not move the delegate.
     */
    @Override
    public AffineTransform getTransform() {
        System.out.println(com.drew.metadata.aUx.j(""));
        return delegate.getTransform();
    }

    /**
     * Later drawing swaps pixels between the current colour and c1, and drawing the same shape
     * twice restores them.
     */
    @Override
    public void setXORMode(Color c1) {
        System.out.println(com.drew.metadata.aUx.j(""));
        System.out.println(LogText.decode("") + c1);
        this.delegate.setXORMode(c1);
    }

    @Override
    public boolean drawImage(Image img, int x, int y, Color bgcolor, ImageObserver observer) {
        System.out.println(LogText.decode(""));
        System.out.println(com.drew.metadata.aUx.j("") + img);
        System.out.println(LogText.decode("") + x);
        System.out.println(com.drew.metadata.aUx.j("") + y);
        System.out.println(LogText.decode("") + bgcolor);
        System.out.println(com.drew.metadata.aUx.j("") + observer);
        return this.delegate.drawImage(img, x, y, bgcolor, observer);
    }

    /**
     * Outlines the shape with the current stroke and paint.
     */
    @Override
    public void draw(Shape s) {
        System.out.println(com.drew.metadata.aUx.j(""));
        System.out.println(LogText.decode("") + s);
        this.delegate.draw(s);
    }

    @Override
    public void drawGlyphVector(GlyphVector g, float x, float y) {
        System.out.println(com.drew.metadata.aUx.j(""));
        System.out.println(LogText.decode("") + g);
        System.out.println(com.drew.metadata.aUx.j("") + x);
        System.out.println(LogText.decode("") + y);
        this.delegate.drawGlyphVector(g, x, y);
    }

    /**
     * The copy comes from the delegate and is not wrapped, so calls on it are not printed.
     */
    @Override
    public Graphics create() {
        System.out.println(com.drew.metadata.aUx.j(""));
        return delegate.create();
    }

    /**
     * The Graphics API fills r with the clip bounds and returns it.
     */
    @Override
    public Rectangle getClipBounds(Rectangle r) {
        System.out.println(com.drew.metadata.aUx.j(""));
        System.out.println(LogText.decode("") + r);
        return this.delegate.getClipBounds(r);
    }

    @Override
    public void setBackground(Color color) {
        System.out.println(com.drew.metadata.aUx.j(""));
        System.out.println(LogText.decode("") + color);
        this.delegate.setBackground(color);
    }

    /**
     * xform maps image space to user space and is applied on top of the current transform.
     */
    @Override
    public void drawRenderedImage(RenderedImage img, AffineTransform xform) {
        System.out.println(com.drew.metadata.aUx.j(""));
        System.out.println(LogText.decode("") + img);
        System.out.println(com.drew.metadata.aUx.j("") + xform);
        this.delegate.drawRenderedImage(img, xform);
    }

    /**
     * Each byte is drawn as the char of the same value, within the same offset and length range as
     * drawChars.
     */
    @Override
    public void drawBytes(byte[] data, int offset, int length, int x, int y) {
        System.out.println(com.drew.metadata.aUx.j(""));
        System.out.println(LogText.decode("") + data);
        System.out.println(com.drew.metadata.aUx.j("") + offset);
        System.out.println(LogText.decode("") + length);
        System.out.println(com.drew.metadata.aUx.j("") + x);
        System.out.println(LogText.decode("") + y);
        this.delegate.drawBytes(data, offset, length, x, y);
    }

    @Override
    public void fillPolygon(int[] xPoints, int[] yPoints, int nPoints) {
        System.out.println(LogText.decode(""));
        System.out.println(com.drew.metadata.aUx.j("") + xPoints);
        System.out.println(LogText.decode("") + yPoints);
        System.out.println(com.drew.metadata.aUx.j("") + nPoints);
        this.delegate.fillPolygon(xPoints, yPoints, nPoints);
    }

    /**
     * Intersects the current clip with the shape.
     */
    @Override
    public void clip(Shape s) {
        System.out.println(com.drew.metadata.aUx.j(""));
        System.out.println(LogText.decode("") + s);
        this.delegate.clip(s);
    }

    /**
     * Same as the int version, but the baseline position may be fractional.
     */
    @Override
    public void drawString(String str, float x, float y) {
        System.out.println(LogText.decode(""));
        System.out.println(com.drew.metadata.aUx.j("") + str);
        System.out.println(LogText.decode("") + x);
        System.out.println(com.drew.metadata.aUx.j("") + y);
        this.delegate.drawString(str, x, y);
    }

    /**
     * The oval fills the rectangle at x, y and spans width by height pixels.
     */
    @Override
    public void fillOval(int x, int y, int width, int height) {
        System.out.println(com.drew.metadata.aUx.j(""));
        System.out.println(LogText.decode("") + x);
        System.out.println(com.drew.metadata.aUx.j("") + y);
        System.out.println(LogText.decode("") + width);
        System.out.println(com.drew.metadata.aUx.j("") + height);
        this.delegate.fillOval(x, y, width, height);
    }
}
