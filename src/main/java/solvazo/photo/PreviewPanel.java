/*
 * Paints one photo of a sequence fitted to the panel, turned or mirrored by an orientation code
 * from 1 to 8, and layers graphs of per-photo values, selection and crop markings, badges and
 * status text over it. paintComponent calls drawPreview, which stores the fit in the static
 * drawWidth, drawHeight, marginX and marginY, draws the image through drawFrame and then the
 * curves through drawAllCurves. These statics, with fitWidth and fitHeight, are shared by all
 * instances and read by the overlay methods later in the same paint. paintFullPreview then dims
 * the panel and draws a separately loaded file on top.
 */
package solvazo.photo;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Composite;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Stroke;
import java.awt.geom.AffineTransform;
import java.awt.geom.NoninvertibleTransformException;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.LinkedList;

import javax.swing.JPanel;

import solvazo.SolvaZoMain;
import solvazo.LocalizedText;
import solvazo.MainWindow;
import solvazo.Palette;
import solvazo.UiScale;
import solvazo.settings.LRTSettings;

import unnamed.AbstractChunk;
import unnamed.ArrayConversions;
import unnamed.BackgroundTask;
import unnamed.Entry;
import unnamed.NumberFormatUtils;
import unnamed.RotatedRectangle;
import unnamed.Strings;

// Displays a single preview image and overlays
public class PreviewPanel extends JPanel {
    /**
     * Photos whose crop bounds drawFocusOverlay outlines and drawSelectionRects frames;
     * drawPreview shows only the placeholder while it is null or empty, and clearState sets it to
     * null.
     */
    PhotoList selection;
    /**
     * Height of the drawn image after drawFrame's scaling for quarter-turn orientations, swapped
     * with scaledWidth when the orientation exceeds 4; getOffsetY centres on it.
     */
    private float scaledHeight;
    /**
     * Smallest crop width in source pixels over the selection, recomputed from Integer.MAX_VALUE
     * by each drawFocusOverlay call; minY does the same for heights.
     */
    private int minX;
    /**
     * Size drawPreview uses when a photo reports a width or height under 5 pixels. drawPreview
     * stores each drawn photo's size here, so the next unknown photo inherits the last aspect
     * ratio; clearState resets it to 3 by 2, an aspect of 1.5.
     */
    private int fallbackWidth;
    /**
     * While true, setSelection ignores every call; being static, it holds for all panels at once.
     */
    public static boolean paused;
    /**
     * Round-capped, round-joined stroke 1.5 times baseStroke's 2.5 pixels, so 3.75 pixels wide.
     */
    private static final BasicStroke thickStroke;
    /**
     * When false, drawFrame returns at once, so neither the image nor its crop overlays are drawn;
     * drawFocusOverlay fills each crop polygon faintly only in that state.
     */
    boolean drawEnabled;
    private static final BasicStroke thinStroke;
    /**
     * SRC_OVER at 80 percent opacity, used by drawLineSeries for plain lines without dots.
     */
    private Composite lightComposite;
    /**
     * Width of the image box drawFrame fitted into the panel; needsRotation compares it with
     * fitHeight.
     */
    public static int fitWidth;
    /**
     * Set to 1 by resetView together with zoomY, while panX and panY go to 0 there.
     */
    double zoomX;
    /**
     * Share of the panel kept free around the placeholder: drawPlaceholder caps the image at 80
     * percent of each dimension.
     */
    public static final float MARGIN_RATIO = 0.2F;
    double panY;
    /**
     * Index into photos of the photo shown; drawPreview and updateStatusText clamp it to the last
     * index before reading.
     */
    int selectedIndex;
    private int fallbackHeight;
    private float scaledWidth;
    public static int marginX;
    private Composite mediumComposite;
    /**
     * Orientation code of the shown photo, taken from its COL_ORIENTATION value in drawFrame;
     * codes above 4 involve a quarter turn and therefore swap the image's width and height.
     */
    int orientation;
    /**
     * Used as the opacity of every curve when drawOverlayCurves draws them all, and only at
     * exactly 1 does drawLineSeries draw the dark shadow under plain lines.
     */
    private float zoomFactor;
    /**
     * SRC_OVER at 25 percent opacity, used for the black shadow under plain lines.
     */
    private Composite faintComposite;
    /**
     * Width over height of the current image, 1.5 until a photo is drawn; drawFocusOverlay
     * multiplies horizontal crop fractions by it so both axes share one unit.
     */
    private double aspectRatio;
    /**
     * When true and the main window is not in single-curve mode, drawOverlayCurves draws every
     * curve of the curve list instead of only the selected one.
     */
    private boolean overlaysVisible;
    private static final BasicStroke baseStroke;
    /**
     * Gates the crop outlines in drawFocusOverlay; the minimum crop sizes are computed either way.
     */
    private boolean curveVisible = true;
    /**
     * Image centred in the panel when there is no photo to show; each constructor reloads it, and
     * all instances share it.
     */
    public static BufferedImage placeholderImage;
    PhotoList photos;
    public static int marginY;
    /**
     * Supplies the project folder for getCurrentFilePath and the modified flag that holds back
     * overlays while it is set.
     */
    SolvaZoMain app;
    /**
     * Fitted image height in panel pixels, set by drawPreview and zeroed by drawPlaceholder;
     * overlays multiply vertical fractions by it.
     */
    public static int drawHeight;
    public static int drawWidth = 0;
    public static int fitHeight;
    private int minY;
    double zoomY;
    /**
     * Height over width of placeholderImage, used to keep its proportions when drawPlaceholder
     * shrinks it.
     */
    public static float placeholderAspect;
    double panX;
    /**
     * When false, drawAllCurves draws nothing at all.
     */
    private boolean graphsVisible;
    /**
     * Image drawn centred over the frame while the shown photo is busy.
     */
    public static BufferedImage backgroundImage;

    static {
        drawHeight = 0;
        marginX = 0;
        marginY = 0;
        fitWidth = 0;
        fitHeight = 0;
        placeholderImage = null;
        placeholderAspect = 1.0F;
        backgroundImage = null;
        paused = false;
        // Cap and join value 1 are CAP_ROUND and JOIN_ROUND; this 2.5-pixel stroke is what
        // drawSeriesLine draws with and the base width of the two strokes below.
        baseStroke = new BasicStroke(2.5F, 1, 1);
        thickStroke = new BasicStroke(baseStroke.getLineWidth() * 1.5F, 1, 1);
        thinStroke = new BasicStroke(baseStroke.getLineWidth(), 1, 1);
    }

    /**
     * Draws a dimmed overlay with a larger view of the main window's fullPreviewFile and its name
     * as a caption. The first paint for a file finds no cache entry and calls loadPreviewAsync,
     * which stores a 1 by 1 image at once, so later paints neither restart the load nor show
     * anything until the entry holds a real image. The view appears only when that image is wider
     * than 1 pixel, playback is stopped, the file is not the project folder itself and 500 ms have
     * passed since fullPreviewTime.
     */
    public void paintFullPreview(Graphics2D graphics) {
        File file = SolvaZoMain.mainWindow.fullPreviewFile;
        if (SolvaZoMain.mainWindow.fullPreviewCache.get(file.getPath()) == null) {
            this.loadPreviewAsync(file);
        }

        int width = this.getWidth();
        int height = this.getHeight();
        int offsetX = 0;
        int offsetY = 0;
        int imageWidth = 0;
        int imageHeight = 0;
        // Until the file's image is in the cache, the fit uses the aspect ratio of the last photo
        // drawPreview drew.
        double imageAspect = this.aspectRatio;
        double panelAspect = (double) width / height;
        BufferedImage image = SolvaZoMain.mainWindow.fullPreviewCache.get(file.getPath());
        if (image != null) {
            imageAspect = (float) image.getWidth() / image.getHeight();
        }

        // Fits the image box in the panel keeping its aspect: an 800 by 400 panel at aspect 1.5
        // gives 800 > 600, so the box is 600 by 400 with offsetX = 100 and bars left and right; a
        // taller panel gets bars above and below instead.
        if (width > height * imageAspect) {
            imageWidth = (int) (height * imageAspect);
            imageHeight = height;
            offsetX = (width - imageWidth) / 2;
            offsetY = 0;
        } else {
            imageWidth = width;
            imageHeight = (int) (width / imageAspect);
            offsetX = 0;
            offsetY = (height - imageHeight) / 2;
        }

        int panelWidth = this.getSize().width;
        int panelHeight = this.getSize().height;
        int sourceWidth = image.getWidth();
        int sourceHeight = image.getHeight();
        imageAspect = (float) sourceWidth / sourceHeight;
        // The width test rejects the 1 by 1 image loadPreviewAsync leaves in the cache while
        // loading, and the time test waits half a second after the main window's fullPreviewTime;
        // paintComponent evaluates the same condition to keep drawPreview's overlays off the
        // screen underneath.
        boolean visible = image != null && !SolvaZoMain.mainWindow.isPlaying() && sourceWidth > 1 && !file.getPath().equals(SolvaZoMain.getInstance().getProjectName()) && System.currentTimeMillis() > SolvaZoMain.mainWindow.fullPreviewTime + 500L;
        if (visible) {
            // Black at alpha 150 of 255 dims the whole panel behind the enlarged image.
            graphics.setColor(new Color(0, 0, 0, 150));
            graphics.fillRect(0, 0, panelWidth, panelHeight);
            BufferedImage scaled = PreviewPhoto.scaleImage(image, imageWidth, imageHeight, RenderingHints.VALUE_INTERPOLATION_BILINEAR, false);
            int imageOrientation = 1;
            if (image != null) {
                // the orientation is carried in the image's acceleration priority
                imageOrientation = (int) (image.getAccelerationPriority() * 100.0F);
                scaled = PreviewPhoto.scaleImage(image, imageWidth, imageHeight, RenderingHints.VALUE_INTERPOLATION_BILINEAR, false);
            }

            // computeTransform builds the same orientation turn and mirror drawFrame uses, from
            // the fitted box; it takes the box height before the width.
            AffineTransform transform = computeTransform(imageOrientation, imageHeight, imageWidth, imageAspect, panelAspect, width, height, offsetX);
            // Scaling by 0.95 about the origin and then translating by 2.5 percent of the panel,
            // which the scale shrinks to 2.375 percent, keeps the image nearly centred with a
            // margin: on an 800-pixel-wide panel the 20-unit shift lands 19 pixels in.
            float shrink = 0.95F;
            int shrunkWidth = (int) (panelWidth * shrink);
            int shrunkHeight = (int) (panelHeight * shrink);
            transform.concatenate(AffineTransform.getScaleInstance(shrink, shrink));
            transform.translate(width * (1.0F - shrink) / 2.0F, height * (1.0F - shrink) / 2.0F);
            if (transform != null) {
                graphics.transform(transform);
            }

            graphics.drawImage(scaled, offsetX, offsetY, this.getBackground(), this);
            if (transform != null) {
                try {
                    // Applying the inverse returns the Graphics2D to panel coordinates, so the
                    // caption is placed on the panel rather than on the turned image.
                    transform.invert();
                    graphics.transform(transform);
                } catch (NoninvertibleTransformException e) {
                    e.printStackTrace();
                }
            }

            Font font = this.getFont().deriveFont(UiScale.getInstance().baseFontSize());
            FontMetrics metrics = this.getFontMetrics(font);
            graphics.setFont(font);
            String name = file.getName();
            int textWidth = metrics.stringWidth(name);
            int textHeight = metrics.getHeight();
            int centerX = (int) (panelWidth / 2.0F);
            // The caption's baseline sits at 95 percent of the panel height, on a translucent box
            // 3 pixels wider than the text on each side.
            int baseY = (int) (panelHeight * 0.95F);
            graphics.setColor(new Color(0, 0, 0, 150));
            graphics.fillRect(centerX - textWidth / 2 - 3, baseY - textHeight, textWidth + 6, textHeight);
            graphics.setColor(new Color(180, 180, 180));
            graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            // Lifting the baseline by the descent keeps letters with descenders inside the box,
            // whose bottom edge is at baseY.
            graphics.drawString(file.getName(), centerX - textWidth / 2, baseY - metrics.getDescent());
        }
    }

    /**
     * Returns pan to the origin and both zoom values to 1; the constructor calls it once.
     */
    public void resetView() {
        this.panX = (double)0.0F;
        this.panY = (double)0.0F;
        this.zoomX = (double)1.0F;
        this.zoomY = (double)1.0F;
    }

    /**
     * Draws backgroundImage centred at no more than half the panel's width and height, keeping its
     * proportions; without an image it does nothing.
     */
    public void drawBackgroundImage(Graphics2D graphics) {
        if (backgroundImage == null) {
            return;
        }
        int width = this.getSize().width - 1;
        int height = this.getSize().height - 1;
        int imageWidth = backgroundImage.getWidth();
        int imageHeight = backgroundImage.getHeight();
        float margin = 0.5F;
        float ratio = (float)backgroundImage.getHeight() / (float)backgroundImage.getWidth();
        // Each cap keeps the ratio: in a 1000 by 600 panel (999 by 599 usable) an 800 by 400 image
        // exceeds 499.5, so it becomes 500 wide and 250 high, under the 299.5 height cap, drawn
        // from x = 250.
        if (imageWidth > width - (float)width * margin) {
            imageWidth = width - (int)((float)width * margin);
            imageHeight = (int)((float)imageWidth * ratio);
        }

        if (imageHeight > height - (float)height * margin) {
            imageHeight = height - (int)((float)height * margin);
            imageWidth = (int)((float)imageHeight / ratio);
        }

        if (backgroundImage != null) {
            graphics.drawImage(backgroundImage, width / 2 - imageWidth / 2 + 1, height / 2 - imageHeight / 2 + 1, imageWidth, imageHeight, this);
        }
    }

    /**
     * Draws a dashed vertical line at the selected photo's x position across the graph. rows holds
     * photo indices; when it is shorter than the photo list, the selected index is replaced by its
     * position within rows so the line matches the subset's scale, and if the index is not among
     * rows nothing is drawn. Two passes with the same 6-on, 6-off dash shifted by 6 fill each
     * other's gaps, so the line alternates a light dash, reddish in selection mode, with a dark
     * one.
     */
    private void drawSelectionMarker(Graphics2D graphics, int[] rows) {
        int position = this.selectedIndex;
        graphics.getStroke();
        Color oldColor = graphics.getColor();
        if (rows.length < this.photos.size()) {
            for (int index = 0; index < rows.length; ++index) {
                if (position == rows[index]) {
                    position = index;
                    break;
                }

                if (index == rows.length - 1) {
                    return;
                }
            }
        }

        if (position >= 0) {
            if (SolvaZoMain.mainWindow.isSelectionMode()) {
                graphics.setColor(new Color(200, 100, 100, 100));
            } else {
                graphics.setColor(new Color(200, 200, 200, 100));
            }

            Stroke dashed = new BasicStroke(3.0F, 0, 0, 4.0F, new float[]{6.0F, 6.0F}, 6.0F);
            graphics.setStroke(dashed);
            // A 900-pixel-wide panel, 10 rows and position 3 give x = 900 * 3 / 9 = 300; with a
            // single row the line sits at x = 1.
            int x = rows.length > 1 ? this.getWidth() * position / (rows.length - 1) : 1;
            graphics.drawLine(x, 4, x, this.getHeight() - 4);
            dashed = new BasicStroke(3.0F, 0, 0, 4.0F, new float[]{6.0F, 6.0F}, 0.0F);
            graphics.setStroke(dashed);
            graphics.setColor(new Color(20, 20, 20, 100));
            graphics.drawLine(x, 4, x, this.getHeight() - 4);
            graphics.setPaintMode();
            graphics.setColor(oldColor);
        }
    }

    /**
     * Dropping the selection makes drawPreview fall back to the placeholder; the fallback size
     * returns to 3 by 2.
     */
    public void clearState() {
        this.selection = null;
        this.fallbackWidth = 3;
        this.fallbackHeight = 2;
    }

    /**
     * Shades the band between the x positions of photo indices first and last, using the same
     * width * index / (size - 1) spacing as the curves, with a translucent fill and a stronger
     * outline, reddish in selection mode. A run of one photo gives equal x values and draws
     * nothing; the photo list needs at least two entries for the division.
     */
    private void drawRangeHighlight(int first, int last, Graphics2D graphics) {
        int startX = this.getWidth() * first / (this.photos.size() - 1);
        int endX = this.getWidth() * last / (this.photos.size() - 1);
        if (startX != endX) {
            if (SolvaZoMain.mainWindow.isSelectionMode()) {
                graphics.setColor(new Color(200, 100, 100, 30));
                graphics.fillRect(startX, 0, endX - startX, this.getHeight() - 1);
            } else {
                graphics.setColor(new Color(150, 150, 150, 50));
                graphics.fillRect(startX, 0, endX - startX, this.getHeight() - 1);
            }

            if (SolvaZoMain.mainWindow.isSelectionMode()) {
                graphics.setColor(new Color(200, 100, 100, 70));
            } else {
                graphics.setColor(new Color(150, 150, 150, 70));
            }

            graphics.drawRect(startX, 0, endX - startX, this.getHeight() - 1);
        }
    }

    /**
     * Plots one value per photo as a polyline through drawLineSeriesDefault: mean brightness when
     * useFlag is true, histogram mean otherwise. Values count as fractions from 0 at the bottom to
     * 1 at the top; photos that are null or lack the value are left out, so the line joins their
     * neighbours.
     */
    private void drawSeries(Graphics2D graphics, PhotoList list, boolean useFlag, Color color, boolean withMarkers) {
        LinkedList<Integer> xs = new LinkedList<>();
        LinkedList<Integer> ys = new LinkedList<>();

        for (int index = 0; index < list.size(); ++index) {
            PreviewPhoto photo = list.get(index);
            if (photo != null) {
                Double value = useFlag ? photo.getMeanBrightness() : photo.getHistogramMean();
                // Indices spread over the full width: with a 900-pixel panel and 10 photos, index
                // 3 lands at 300 and index 9 at 900.
                int x = (int)((float)this.getWidth() * index / (list.size() - 1));
                int y = this.getHeight();
                if (value != null) {
                    // A value of 0.25 in a 200-pixel-high panel gives y = 200 - 50 = 150.
                    y = this.getHeight() - (int)(this.getHeight() * value);
                    xs.add(x);
                    ys.add(y);
                }
            }
        }

        this.drawLineSeriesDefault(graphics, xs, ys, color);
    }

    /**
     * Draws the main window's computed value curve as a wide translucent blue band, only when the
     * list passes hasFlag2Or3 and computeValueCurve returns an array, which needs an entry for
     * each photo of the list.
     */
    private void drawValueCurve(Graphics2D graphics, PhotoList list) {
        if (list != null && list.hasFlag2Or3()) {
            Color oldColor = graphics.getColor();
            Stroke oldStroke = graphics.getStroke();
            graphics.setColor(new Color(50, 150, 200, 80));
            graphics.setStroke(new BasicStroke(8.0F, 1, 1));
            LinkedList<Integer> xs = new LinkedList<>();
            LinkedList<Integer> ys = new LinkedList<>();
            double[] values = SolvaZoMain.mainWindow.computeValueCurve(1.0, 0.0, 0.0);
            if (values == null) {
                return;
            }

            for (int index = 0; index < list.size(); ++index) {
                // In a 200-pixel-high panel, -1 maps to y = 200, 0 to the middle at 100 and 1 to
                // the top at 0.
                int x = (int)((float)this.getWidth() * index / (list.size() - 1));
                // values range from -1 to 1
                int y = this.getHeight() - (int)(this.getHeight() * ((values[index] * 2.0 + 2.0) / 4.0));
                xs.add(x);
                ys.add(y);
            }

            graphics.drawPolyline(ArrayConversions.toIntArray(xs), ArrayConversions.toIntArray(ys), xs.size());
            graphics.setColor(oldColor);
            graphics.setStroke(oldStroke);
        }
    }

    /**
     * In selection mode only, writes a bold heading-size message in red with a dark outline,
     * offset by marginX and marginY so it sits inside the fitted image.
     */
    private void drawWarningText(Graphics2D graphics) {
        if (SolvaZoMain.mainWindow.isSelectionMode()) {
            Font oldFont = graphics.getFont();
            graphics.setFont(this.getFont().deriveFont(1, UiScale.getInstance().headingFontSize()));
            this.drawOutlinedText(graphics, AbstractChunk.decodeString(""), 35 + marginX, 40 + marginY, new Color(250, 100, 100));
            graphics.setFont(oldFont);
        }
    }

    /**
     * Draws up to three pairs of series, each pair gated by its toggle on the graph panel's series
     * panel: histogram mean and deflicker value, target and default tint, exposure and tint
     * offset. The second of each pair uses a darker shade of the first's colour, every value is
     * read as a fraction from 0 at the bottom to 1 at the top, and colour and stroke are restored
     * at the end.
     */
    private void drawAllSeries(Graphics2D graphics, PhotoList list) {
        Color oldColor = graphics.getColor();
        Stroke oldStroke = graphics.getStroke();
        graphics.setStroke(new BasicStroke(3.0F, 1, 1));
        LinkedList<Integer> xs = new LinkedList<>();
        LinkedList<Integer> ys = new LinkedList<>();
        // Passed as drawLineSeries' noDots argument, so false lets that method decide on dots from
        // the point spacing.
        boolean withMarkers = false;
        if (SolvaZoMain.mainWindow.getGraphPanel().getSeriesPanel().isBrightnessShown()) {
            for (int index = 0; index < list.size(); ++index) {
                PreviewPhoto photo = list.get(index);
                if (photo != null && photo.getHistogramMean() != null) {
                    Double value = photo.getHistogramMean();
                    int x = (int)((float)this.getWidth() * index / (list.size() - 1));
                    int y = this.getHeight();
                    if (value != null) {
                        y = this.getHeight() - (int)(this.getHeight() * value);
                        xs.add(x);
                        ys.add(y);
                    }
                }
            }

            this.drawLineSeries(graphics, xs, ys, Palette.periwinkle, withMarkers);
            // Fresh lists for each series, since drawLineSeries draws exactly the points they
            // hold.
            xs = new LinkedList<>();
            ys = new LinkedList<>();

            for (int index = 0; index < list.size(); ++index) {
                PreviewPhoto photo = list.get(index);
                if (photo != null && photo.getDeflickerValue() != null) {
                    Double value = photo.getDeflickerValue();
                    int x = (int)((float)this.getWidth() * index / (list.size() - 1));
                    int y = this.getHeight();
                    if (value != null) {
                        y = this.getHeight() - (int)(this.getHeight() * value);
                        xs.add(x);
                        ys.add(y);
                    }
                }
            }

            this.drawLineSeries(graphics, xs, ys, Palette.periwinkle.darker(), withMarkers);
        }

        if (SolvaZoMain.mainWindow.getGraphPanel().getSeriesPanel().isTargetShown()) {
            xs = new LinkedList<>();
            ys = new LinkedList<>();

            for (int index = 0; index < list.size(); ++index) {
                PreviewPhoto photo = list.get(index);
                if (photo != null && photo.getTarget() != null) {
                    Double value = photo.getTarget();
                    int x = (int)((float)this.getWidth() * index / (list.size() - 1));
                    int y = this.getHeight();
                    if (value != null) {
                        y = this.getHeight() - (int)(this.getHeight() * value);
                        xs.add(x);
                        ys.add(y);
                    }
                }
            }

            this.drawLineSeries(graphics, xs, ys, Color.ORANGE, withMarkers);
            xs = new LinkedList<>();
            ys = new LinkedList<>();

            for (int index = 0; index < list.size(); ++index) {
                PreviewPhoto photo = list.get(index);
                if (photo != null && photo.getDefaultTint() != null) {
                    Double value = photo.getDefaultTint();
                    int x = (int)((float)this.getWidth() * index / (list.size() - 1));
                    int y = this.getHeight();
                    if (value != null) {
                        y = this.getHeight() - (int)(this.getHeight() * value);
                        xs.add(x);
                        ys.add(y);
                    }
                }
            }

            this.drawLineSeries(graphics, xs, ys, Color.ORANGE.darker(), withMarkers);
        }

        if (SolvaZoMain.mainWindow.getGraphPanel().getSeriesPanel().isExposureShown()) {
            xs = new LinkedList<>();
            ys = new LinkedList<>();

            for (int index = 0; index < list.size(); ++index) {
                PreviewPhoto photo = list.get(index);
                if (photo != null) {
                    Double value = photo.getEv();
                    int x = (int)((float)this.getWidth() * index / (list.size() - 1));
                    int y = this.getHeight();
                    if (value != null) {
                        y = this.getHeight() - (int)(this.getHeight() * value);
                        xs.add(x);
                        ys.add(y);
                    }
                }
            }

            this.drawLineSeries(graphics, xs, ys, Color.PINK, withMarkers);
            xs = new LinkedList<>();
            ys = new LinkedList<>();

            for (int index = 0; index < list.size(); ++index) {
                PreviewPhoto photo = list.get(index);
                if (photo != null && photo.getTintOffset() != null) {
                    Double value = photo.getTintOffset();
                    int x = (int)((float)this.getWidth() * index / (list.size() - 1));
                    int y = this.getHeight();
                    if (value != null) {
                        y = this.getHeight() - (int)(this.getHeight() * value);
                        xs.add(x);
                        ys.add(y);
                    }
                }
            }

            this.drawLineSeries(graphics, xs, ys, Color.PINK.darker(), withMarkers);
        }

        graphics.setColor(oldColor);
        graphics.setStroke(oldStroke);
    }

    public float getScaledHeight() {
        return this.scaledHeight;
    }

    /**
     * Draws a polyline through the given points and picks its look from the horizontal spacing:
     * the smallest and largest gap between neighbours decide whether points get dots and how thick
     * the line is. Null or empty lists draw nothing.
     */
    private void drawLineSeries(Graphics2D graphics, LinkedList<Integer> xs, LinkedList<Integer> ys, Color color, boolean noDots) {
        if (xs != null && ys != null && !xs.isEmpty() && !ys.isEmpty()) {
            Color oldColor = graphics.getColor();
            Stroke oldStroke = graphics.getStroke();
            graphics.setColor(color);
            int[] xPoints = ArrayConversions.toIntArray(xs);
            int[] yPoints = ArrayConversions.toIntArray(ys);
            // Starts above any real gap so the first comparison replaces it; a single point leaves
            // it at 99999, which counts as wide spacing and gets a dot.
            int minGap = 99999;
            int maxGap = 0;

            for (int index = 1; index < xPoints.length; ++index) {
                int gap = Math.abs(xPoints[index] - xPoints[index - 1]);
                minGap = gap < minGap ? gap : minGap;
                maxGap = gap > maxGap ? gap : maxGap;
            }

            // Unless noDots is set, dots appear when gaps differ by more than 5 pixels or all
            // exceed 5: points every 100 pixels get dots, points every pixel do not. The toolbar's
            // dots toggle forces them on even with noDots.
            boolean showDots = noDots ? false : maxGap - minGap > 5 || minGap > 5;
            if (SolvaZoMain.mainWindow.toolbar.getDotsToggle().isSelected()) {
                showDots = true;
            }

            // Denser points get thinner lines: a smallest gap of 0 or 1 gives 2 pixels, 2 or 3
            // gives 3, 4 gives 4, and 5 or more keeps 3.
            int lineWidth = 3;
            switch (minGap) {
                case 0:
                case 1:
                    lineWidth = 2;
                    break;
                case 2:
                    lineWidth = 3;
                    break;
                case 3:
                    lineWidth = 3;
                    break;
                case 4:
                    lineWidth = 4;
                    break;
                default:
                    break;
            }

            // The black shadow, 2 pixels wider at 25 percent opacity, is drawn only at a zoom
            // factor of exactly 1 and without dots.
            if (this.getZoomFactor() == 1.0F && !showDots) {
                Color shadowOldColor = graphics.getColor();
                Composite shadowOldComposite = graphics.getComposite();
                graphics.setComposite(this.faintComposite);
                graphics.setColor(Color.BLACK);
                graphics.setStroke(new BasicStroke((float)(lineWidth + 2), 1, 1));
                graphics.drawPolyline(xPoints, yPoints, xs.size());
                graphics.setColor(shadowOldColor);
                graphics.setStroke(oldStroke);
                graphics.setComposite(shadowOldComposite);
            }

            // With dots the line is drawn at 40 percent with the caller's stroke and the dots on
            // top at full opacity; otherwise at 80 percent with the chosen width.
            if (showDots) {
                graphics.setComposite(this.mediumComposite);
                graphics.drawPolyline(xPoints, yPoints, xs.size());
                graphics.setComposite(AlphaComposite.SrcOver);
                this.drawDots(graphics, xPoints, yPoints, color, lineWidth);
            } else {
                graphics.setComposite(this.lightComposite);
                graphics.setStroke(new BasicStroke((float)lineWidth, 1, 1));
                graphics.drawPolyline(xPoints, yPoints, xs.size());
            }

            graphics.setColor(oldColor);
            graphics.setStroke(oldStroke);
        }
    }

    /**
     * Each paint also invalidates and repaints the main window's side panel, draws everything at
     * the opacity set through setAlpha and uses the label font, restored at the end. The full
     * preview test matches paintFullPreview's own, so drawPreview leaves out its overlays exactly
     * when the full preview will cover them.
     */
    @Override
    public void paintComponent(Graphics g) {
        super.paintComponent(g);
        SolvaZoMain.mainWindow.sidePanel.invalidate();
        SolvaZoMain.mainWindow.sidePanel.repaint();
        Graphics2D graphics = (Graphics2D)g;
        if (graphics != null) {
            Font oldFont = graphics.getFont();
            graphics.setFont(this.getFont().deriveFont(UiScale.getInstance().labelFontSize()));
            graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            // AlphaComposite.getInstance rejects values outside 0 to 1; setAlpha clamps alpha into
            // that range.
            graphics.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, alpha));
            File file = SolvaZoMain.mainWindow.fullPreviewFile;
            boolean fullPreviewShown = false;
            if (file != null) {
                fullPreviewShown = !SolvaZoMain.mainWindow.isPlaying() && SolvaZoMain.mainWindow.fullPreviewCache.get(file.getPath()) != null && SolvaZoMain.mainWindow.fullPreviewCache.get(file.getPath()).getWidth() > 1 && !file.getPath().equals(SolvaZoMain.getInstance().getProjectName()) && System.currentTimeMillis() > SolvaZoMain.mainWindow.fullPreviewTime + 500L;
            }

            this.drawPreview(graphics, fullPreviewShown);
            // Drawn after drawPreview so it covers the frame; it runs whenever a file is set,
            // including while its image is still loading.
            if (file != null) {
                this.paintFullPreview(graphics);
            }

            graphics.setFont(oldFont);
        }

    }

    /**
     * Draws placeholderImage centred at two thirds of its natural size, shrunk further when needed
     * to leave MARGIN_RATIO free. It first zeroes the shared fit fields, so overlays scaled by
     * drawWidth and drawHeight collapse to the corner while no photo is shown.
     */
    public void drawPlaceholder(Graphics2D graphics) {
        if (placeholderImage == null) {
            return;
        }
        drawWidth = 0;
        drawHeight = 0;
        marginX = 0;
        marginY = 0;
        int width = this.getSize().width - 1;
        int height = this.getSize().height - 1;
        int imageWidth = placeholderImage.getWidth() / 3 * 2;
        int imageHeight = placeholderImage.getHeight() / 3 * 2;
        // A 501 by 401 panel (500 by 400 usable) and a 900 by 600 image start at 600 by 400; 600
        // exceeds 400, so the width becomes 400 and the height 400 * 0.667 = 266, below the 320
        // cap, drawn from (51, 68).
        if (imageWidth > width - (float)width * MARGIN_RATIO) {
            imageWidth = width - (int)((float)width * MARGIN_RATIO);
            imageHeight = (int)((float)imageWidth * placeholderAspect);
        }

        if (imageHeight > height - (float)height * MARGIN_RATIO) {
            imageHeight = height - (int)((float)height * MARGIN_RATIO);
            imageWidth = (int)((float)imageHeight / placeholderAspect);
        }

        if (placeholderImage != null) {
            graphics.drawImage(placeholderImage, width / 2 - imageWidth / 2 + 1, height / 2 - imageHeight / 2 + 1, imageWidth, imageHeight, this);
        }
    }

    /**
     * Draws a strip along the bottom edge with one segment per photo showing its load state: green
     * and 1 pixel high when a preview image exists, red and 3 pixels after too many failures, blue
     * and 2 pixels otherwise, and yellow at 2 pixels, overriding all of these, while the photo is
     * busy.
     */
    private void drawStatusBars(Graphics2D graphics) {
        for (int index = 0; index < this.photos.size(); ++index) {
            float width = (float)this.getWidth();
            graphics.getColor();
            float barHeight = 1.0F;
            if (this.photos.get(index).hasPreviewImage()) {
                graphics.setColor(Palette.green);
            } else if (this.photos.get(index).hasTooManyFailures()) {
                graphics.setColor(Palette.red);
                barHeight = 3.0F;
            } else {
                graphics.setColor(new Color(0, 120, 210));
                barHeight = 2.0F;
            }

            if (this.photos.get(index).isBusy()) {
                graphics.setColor(Palette.yellow);
                barHeight = 2.0F;
            }

            // Segments split the width evenly and are at least 1.3 pixels, rounded up so none
            // vanishes: 900 pixels over 300 photos give 3-pixel segments, while 2000 photos give
            // 0.45, raised to 1.3 and drawn 2 wide, overlapping the next.
            float start = width / (float)this.photos.size() * (float)index;
            float end = width / (float)this.photos.size() * (float)(index + 1);
            float barWidth = end - start;
            if (barWidth < 1.3F) {
                barWidth = 1.3F;
            }

            graphics.setStroke(new BasicStroke(1.0F));
            graphics.fillRect((int)start, (int)((float)this.getHeight() - barHeight), (int)Math.ceil(barWidth), (int)barHeight);
        }

    }

    public float getZoomFactor() {
        return this.zoomFactor;
    }

    /**
     * Sets defaults before keeping the lists and app: aspect 1.5, zoom 1, orientation 1 and the
     * minimum crop sizes at Integer.MAX_VALUE. It attaches the press and drag listeners and
     * reloads the two static images, so each new panel replaces them for every instance.
     */
    public PreviewPanel(PhotoList photos, PhotoList selection, SolvaZoMain app) {
        this.drawEnabled = true;
        this.graphsVisible = true;
        this.overlaysVisible = false;
        this.app = null;
        this.selectedIndex = 0;
        this.aspectRatio = 1.5;
        // A panel not yet laid out has size 0, so these start at 0 until drawFrame sets them.
        this.scaledWidth = (float)this.getWidth();
        this.scaledHeight = (float)this.getHeight();
        this.fallbackWidth = 3;
        this.fallbackHeight = 2;
        this.zoomFactor = 1.0F;
        this.orientation = 1;
        this.minX = Integer.MAX_VALUE;
        this.minY = Integer.MAX_VALUE;
        // Rule 3 is AlphaComposite.SRC_OVER; the opacities 0.25, 0.4 and 0.8 serve the shadow,
        // dotted lines and plain lines in drawLineSeries.
        this.faintComposite = AlphaComposite.getInstance(3, 0.25F);
        this.mediumComposite = AlphaComposite.getInstance(3, 0.4F);
        this.lightComposite = AlphaComposite.getInstance(3, 0.8F);
        this.selection = selection;
        this.photos = photos;
        this.app = app;
        this.resetView();
        this.addMouseListener(new PreviewPressHandler(this));
        this.addMouseMotionListener(new SelectionDragListener(this));
        placeholderImage = SolvaZoMain.getCachedImage();
        backgroundImage = SolvaZoMain.loadPlaceholderImage();
        // When no image loads, placeholderAspect keeps its previous value, 1 at first.
        if (placeholderImage != null) {
            placeholderAspect = (float)placeholderImage.getHeight() / (float)placeholderImage.getWidth();
        }

    }

    /**
     * In selection mode, writes a bold red counter at the top left of the fitted image; the
     * selected and total row counts are added to the text only when more than one row is selected.
     */
    private void drawFrameCounter(Graphics2D graphics) {
        if (SolvaZoMain.mainWindow.isSelectionMode()) {
            int rowCount = SolvaZoMain.mainWindow.getFrameTable().getRowCount();
            int selectedCount = SolvaZoMain.mainWindow.getSelectionTable().getSelectedRowCount();
            Font oldFont = graphics.getFont();
            graphics.setFont(this.getFont().deriveFont(1, UiScale.getInstance().headingFontSize()));
            String text = "" + (selectedCount <= 1 ? "" : "" + selectedCount + "" + rowCount);
            this.drawOutlinedText(graphics, text, 10 + marginX, 19 + marginY, new Color(250, 100, 100));
            graphics.setFont(oldFont);
        }
    }

    /**
     * Puts a 1 by 1 image of type 2, TYPE_INT_ARGB, into the full preview cache before starting
     * the PreviewLoader task, so the entry exists at once and paintFullPreview starts no second
     * load for the same path while this one runs.
     */
    private void loadPreviewAsync(File file) {
        BufferedImage pending = new BufferedImage(1, 1, 2);
        SolvaZoMain.mainWindow.fullPreviewCache.put(file.getPath(), pending);
        BackgroundTask task = new PreviewLoader(this, AbstractChunk.decodeString(""), null, false, file, pending);
        task.execute();
    }

    /**
     * True when the box fitted by the last drawFrame disagrees with the orientation: taller than
     * wide for codes 1 to 4, which keep the image upright, or wider than tall for codes 5 to 8,
     * which turn it a quarter.
     */
    public boolean needsRotation() {
        return this.orientation <= 4 && fitHeight > fitWidth || this.orientation > 4 && fitWidth > fitHeight;
    }

    /**
     * Fills a circle of diameter size + 1 at each point over a darker circle of size + 3 when size
     * exceeds 2; size 4 gives a 7-pixel dark ring around a 5-pixel dot. Colour and composite are
     * restored afterwards.
     */
    private void drawDots(Graphics2D graphics, int[] xPoints, int[] yPoints, Color color, int size) {
        Color oldColor = graphics.getColor();
        Composite oldComposite = graphics.getComposite();
        graphics.setColor(color);
        graphics.setComposite(AlphaComposite.SrcOver);
        if (xPoints != null && yPoints != null && xPoints.length != 0 && yPoints.length != 0) {
            for (int index = 0; index < xPoints.length; ++index) {
                if (size > 2) {
                    graphics.setColor(color.darker());
                    graphics.fillOval(xPoints[index] - (size + 3) / 2, yPoints[index] - (size + 3) / 2, size + 3, size + 3);
                }

                graphics.setColor(color);
                graphics.setComposite(AlphaComposite.SrcOver);
                graphics.fillOval(xPoints[index] - (size + 1) / 2, yPoints[index] - (size + 1) / 2, size + 1, size + 1);
            }

            graphics.setColor(oldColor);
            graphics.setComposite(oldComposite);
        }
    }

    public void setGraphsVisible(boolean visible) {
        this.graphsVisible = visible;
    }

    /**
     * Stamps the text in dark grey at the eight one-pixel offsets around (x, y) and then in the
     * given colour at (x, y), giving a one-pixel outline that reads on light and dark images
     * alike.
     */
    public void drawOutlinedText(Graphics2D graphics, String text, int x, int y, Color color) {
        graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        Color oldColor = graphics.getColor();
        graphics.setColor(new Color(50, 50, 50));
        graphics.drawString(text, x + 1, y + 1);
        graphics.drawString(text, x - 1, y - 1);
        graphics.drawString(text, x + 1, y - 1);
        graphics.drawString(text, x - 1, y + 1);
        graphics.drawString(text, x, y + 1);
        graphics.drawString(text, x, y - 1);
        graphics.drawString(text, x + 1, y);
        graphics.drawString(text, x - 1, y);
        graphics.setColor(color);
        graphics.drawString(text, x, y);
        graphics.setColor(oldColor);
    }

    /**
     * Draws the selected photo and, when no full preview covers it, its overlays. It needs
     * non-empty photo and selection lists and a photo whose failedAttempts is at least 1;
     * otherwise only the placeholder appears, and nothing while a full preview is shown. In visual
     * preview mode the photo's preview image goes to drawFrame as the full image with status bars
     * added; otherwise a preview is loaded on demand, scaled to the fitted size and drawn with a
     * badge.
     */
    public void drawPreview(Graphics2D graphics, boolean fullPreviewShown) {
        if (this.photos != null && this.selection != null && this.photos.size() >= 1 && this.selection.size() >= 1) {
            if (this.selectedIndex >= this.photos.size()) {
                this.selectedIndex = this.photos.size() - 1;
            }

            PreviewPhoto photo = this.photos.get(this.selectedIndex);
            if (photo != null && photo.failedAttempts >= 1) {
                int imageWidth = photo.getOriginalWidth();
                int imageHeight = photo.getOriginalHeight();
                drawWidth = this.getSize().width;
                drawHeight = this.getSize().height;
                BufferedImage fullImage = null;
                BufferedImage previewImage = null;
                // In visual preview mode the image's own size replaces the photo's original size
                // for the fit.
                if (SolvaZoMain.mainWindow.isVisualPreview()) {
                    fullImage = photo.getPreviewImage();
                    if (fullImage != null) {
                        imageWidth = fullImage.getWidth();
                        imageHeight = fullImage.getHeight();
                    }
                } else if (previewImage == null) {
                    previewImage = photo.getPreviewImage();
                }

                // Sizes under 5 pixels count as unknown and fall back to the last drawn photo's
                // size, 3 by 2 at first.
                if (imageWidth < 5) {
                    imageWidth = this.fallbackWidth;
                }

                if (imageHeight < 5) {
                    imageHeight = this.fallbackHeight;
                }

                this.aspectRatio = (double)((float)imageWidth / (float)imageHeight);
                int panelWidth = drawWidth;
                int panelHeight = drawHeight;
                // Same fit as drawFrame, stored in the static fields the overlays read: a 900 by
                // 400 panel at aspect 1.5 gives 900 > 600, so a 600 by 400 image with marginX =
                // 150.
                if ((double)panelWidth > (double)panelHeight * this.aspectRatio) {
                    drawWidth = (int)((double)panelHeight * this.aspectRatio);
                    drawHeight = panelHeight;
                    marginX = (panelWidth - drawWidth) / 2;
                    marginY = 0;
                } else {
                    drawHeight = (int)((double)panelWidth / this.aspectRatio);
                    drawWidth = panelWidth;
                    marginY = (panelHeight - drawHeight) / 2;
                    marginX = 0;
                }

                graphics.setPaintMode();
                if (!SolvaZoMain.mainWindow.isVisualPreview()) {
                    if (previewImage == null || !photo.hasPreviewBytes()) {
                        // The requested height is the configured preview width divided by 1.5, so
                        // a width of 600 asks for 600 by 400.
                        photo.loadPreviewAt(this.photos, LRTSettings.getInstance().previewWidth, (int)((float)LRTSettings.getInstance().previewWidth / 1.5F), false, 0);
                        previewImage = photo.getPreviewImage();
                    }

                    if (previewImage != null && previewImage.getWidth() > 5) {
                        previewImage = PreviewPhoto.scaleImage(previewImage, drawWidth, drawHeight, RenderingHints.VALUE_INTERPOLATION_BILINEAR, false);
                        this.drawFrame(photo, graphics, previewImage, false, fullPreviewShown);
                        if (!fullPreviewShown && !SolvaZoMain.mainWindow.isVisualPreview()) {
                            graphics.drawImage(SolvaZoMain.mainWindow.icons.previewBadge.getImage(), 2, 0, null);
                        }
                    }
                } else {
                    this.drawFrame(photo, graphics, fullImage, true, fullPreviewShown);
                    this.drawStatusBars(graphics);
                    if (SolvaZoMain.mainWindow.isDeflickerMode()) {
                        graphics.drawImage(SolvaZoMain.mainWindow.icons.deflickerBadge.getImage(), drawWidth - 34, 0, 32, 32, null);
                    }
                }

                if (!fullPreviewShown) {
                    this.drawFrameCounter(graphics);
                    if (!this.isLoading()) {
                        graphics.setPaintMode();
                        PhotoList curvePhotos = null;
                        int[] rows = SolvaZoMain.mainWindow.getSelectionTable().getSelectedRows();
                        // In selection mode with no rows selected and the selected descriptor's
                        // name differing from a fixed name, only the centre line and the warning
                        // are drawn.
                        if (SolvaZoMain.mainWindow.isSelectionMode() && rows.length == 0 && !MainWindow.instance.getSelectedDescriptor().getName().equals(Strings.decode(""))) {
                            this.drawGridLine(graphics);
                            this.drawWarningText(graphics);
                        } else {
                            // With two or more rows selected in selection mode, the curves cover
                            // only those photos and rows keeps the selection; in every other case
                            // they cover all photos and rows lists every index, so
                            // drawSelectionMarker uses the full-list scale.
                            if (rows.length >= 2) {
                                if (SolvaZoMain.mainWindow.isSelectionMode()) {
                                    curvePhotos = this.photos.selectIndices(rows);
                                } else {
                                    rows = this.photos.allIndices();
                                    curvePhotos = this.photos;
                                }
                            } else {
                                rows = this.photos.allIndices();
                                curvePhotos = this.photos;
                            }

                            // Nothing here is drawn while the app reports modifications. drawRuns
                            // gets the selection table's rows rather than the replaced rows, so
                            // selected ranges are shaded in either mode.
                            if (!this.app.isModified()) {
                                this.drawRuns(graphics, SolvaZoMain.mainWindow.getSelectionTable().getSelectedRows());
                                // arrow keys (37 = left, 39 = right) skip the curve overlays
                                if (SolvaZoMain.mainWindow.lastKeyCode != 39 && SolvaZoMain.mainWindow.lastKeyCode != 37) {
                                    this.drawSelectionMarker(graphics, rows);
                                    this.drawGridLine(graphics);
                                    this.drawAllCurves(graphics, curvePhotos);
                                }

                                this.updateStatusText(graphics);
                            }

                            // Remembered only after the overlays, as the size to assume for later
                            // photos whose size is unknown.
                            this.fallbackWidth = imageWidth;
                            this.fallbackHeight = imageHeight;
                        }
                    }
                }
            } else if (!fullPreviewShown) {
                this.drawPlaceholder(graphics);
            }

        } else {
            if (!fullPreviewShown) {
                this.drawPlaceholder(graphics);
            }

        }
    }

    /**
     * Returns 1 for the mirrored codes 2, 4, 5 and 7 and -1 for every other value; drawFrame and
     * computeTransform flip the image horizontally only when it is 1.
     */
    private static int getDirection(int orientation) {
        int direction;
        switch (orientation) {
            case 1 -> direction = -1;
            case 2 -> direction = 1;
            case 3 -> direction = -1;
            case 4 -> direction = 1;
            case 5 -> direction = 1;
            case 6 -> direction = -1;
            case 7 -> direction = 1;
            case 8 -> direction = -1;
            default -> direction = -1;
        }

        return direction;
    }

    /**
     * Draws a 6-pixel polyline of each photo's target value when useReference is true, or its
     * deflicker value otherwise, as fractions from bottom to top. In smoothing mode only the
     * target line is drawn, and only while the toolbar's smoothing toggle is selected; the colour
     * stays set to the line's colour afterwards.
     */
    private void drawTrackLine(Graphics2D graphics, PhotoList list, boolean useReference) {
        if (SolvaZoMain.mainWindow.isSmoothingMode() && !useReference) {
            return;
        }
        if (SolvaZoMain.mainWindow.isSmoothingMode() && !SolvaZoMain.mainWindow.toolbar.getSmoothingToggle().isSelected()) {
            return;
        }
        LinkedList<Integer> xs = new LinkedList<>();
        LinkedList<Integer> ys = new LinkedList<>();
        graphics.setColor(Palette.blueTint);
        Stroke oldStroke = graphics.getStroke();
        graphics.setStroke(new BasicStroke(6.0F, 1, 1));
        for (int index = 0; index < list.size(); ++index) {
            if (list.get(index) != null) {
                Double value = useReference ? list.get(index).getTarget() : list.get(index).getDeflickerValue();
                if (value != null) {
                    int x = (int)((float)this.getWidth() * index / (list.size() - 1));
                    int y = this.getHeight() - (int)(this.getHeight() * value);
                    xs.add(x);
                    ys.add(y);
                }
            }
        }
        graphics.drawPolyline(ArrayConversions.toIntArray(xs), ArrayConversions.toIntArray(ys), xs.size());
        graphics.setStroke(oldStroke);
    }

    /**
     * Marks each photo that matches mode 4 and has a mean brightness with a 10-pixel magenta disc
     * and a darker ring at its place on the brightness curve.
     */
    private void drawDotMarkers(Graphics2D graphics, PhotoList list) {
        Color oldColor = graphics.getColor();
        Stroke oldStroke = graphics.getStroke();
        Color fill = Palette.magenta;
        Color outline = Palette.magenta.darker();
        graphics.setStroke(new BasicStroke(2.5F, 1, 1));
        graphics.setColor(fill);

        for (int index = 0; index < list.size(); ++index) {
            PreviewPhoto photo = list.get(index);
            if (photo != null) {
                Double value = photo.getMeanBrightness();
                if (value != null && photo.matchesMode(4)) {
                    int x = (int)((float)this.getWidth() * index / (list.size() - 1));
                    int y = this.getHeight() - (int)(this.getHeight() * value);
                    graphics.setColor(fill);
                    graphics.fillOval(x - 5, y - 5, 10, 10);
                    graphics.setColor(outline);
                    graphics.drawOval(x - 5, y - 5, 10, 10);
                }
            }
        }

        graphics.setColor(oldColor);
        graphics.setStroke(oldStroke);
    }

    /**
     * Draws one photo's image fitted to the panel with its orientation applied, then the crop
     * overlays in the same turned coordinates, then inverts the transform to return to panel
     * coordinates. The image drawn is the given one, else the thumbnail, else the preview image,
     * and the aspect comes from the first of image and thumbnail present. It sets fitWidth,
     * fitHeight, scaledWidth, scaledHeight and orientation, which needsRotation and the offset
     * getters read later.
     */
    private void drawFrame(PreviewPhoto photo, Graphics2D graphics, BufferedImage image, boolean fullImage, boolean fullPreviewShown) {
        if (!this.drawEnabled) {
            return;
        }
        BufferedImage thumbnail = photo.getThumbnail();
        int width = this.getWidth();
        int height = this.getHeight();
        int offsetX = 0;
        int offsetY = 0;
        double imageAspect = this.aspectRatio;
        double panelAspect = (double) width / height;
        if (photo != null) {
            if (image != null) {
                imageAspect = (float) image.getWidth() / image.getHeight();
            } else if (thumbnail != null) {
                imageAspect = (float) thumbnail.getWidth() / thumbnail.getHeight();
            }
        }
        // A 900 by 600 panel and a square image give 900 > 600, so a 600 by 600 box with offsetX =
        // 150.
        if (width > height * imageAspect) {
            fitWidth = (int) (height * imageAspect);
            fitHeight = height;
            offsetX = (width - fitWidth) / 2;
            offsetY = 0;
        } else {
            fitWidth = width;
            fitHeight = (int) (width / imageAspect);
            offsetX = 0;
            offsetY = (height - fitHeight) / 2;
        }
        this.scaledHeight = fitHeight;
        this.scaledWidth = fitWidth;
        BufferedImage scaled = null;
        if (photo.getValue(PreviewPhoto.COL_ORIENTATION) != null) {
            this.orientation = (Integer) photo.getValue(PreviewPhoto.COL_ORIENTATION);
        }
        if (image != null) {
            scaled = PreviewPhoto.scaleImage(image, fitWidth, fitHeight, RenderingHints.VALUE_INTERPOLATION_BILINEAR, false);
        } else if (thumbnail != null) {
            scaled = PreviewPhoto.scaleImage(thumbnail, fitWidth, fitHeight, RenderingHints.VALUE_INTERPOLATION_BILINEAR, false);
        } else {
            scaled = PreviewPhoto.scaleImage(photo.getPreviewImage(), fitWidth, fitHeight, RenderingHints.VALUE_INTERPOLATION_BILINEAR, false);
        }
        if (scaled != null) {
            AffineTransform transform = null;
            double rotation = getRotationRadians(this.orientation);
            int direction = getDirection(this.orientation);
            transform = AffineTransform.getTranslateInstance(0.0, 0.0);
            // For quarter-turn codes the image is shrunk first so it still fits once turned: in a
            // 900 by 600 panel a 1.5 image fills 900 by 600, imageAspect equals panelAspect, so
            // the scale is 1 / 1.5 and the image becomes 600 by 400, standing 400 wide and 600
            // high after the turn.
            if (this.orientation > 4) {
                if (fitWidth > fitHeight) {
                    if (imageAspect > panelAspect) {
                        transform.concatenate(AffineTransform.getScaleInstance(1.0 / panelAspect, 1.0 / panelAspect));
                        this.scaledWidth = (int) (fitWidth / panelAspect);
                        this.scaledHeight = (int) (fitHeight / panelAspect);
                        transform.translate(-fitWidth * (1.0 - panelAspect) / 2.0, (fitHeight - this.scaledHeight) * imageAspect / 2.0);
                    } else {
                        transform.concatenate(AffineTransform.getScaleInstance(1.0 / imageAspect, 1.0 / imageAspect));
                        this.scaledWidth = (int) (fitWidth / imageAspect);
                        this.scaledHeight = (int) (fitHeight / imageAspect);
                        if (fullImage) {
                            switch (this.orientation) {
                                case 5:
                                    transform.translate(-width * (1.0 - imageAspect) / 2.0, -(fitWidth - this.scaledWidth) / (1.0 - panelAspect) - fitWidth / 2);
                                    break;
                                case 7:
                                    transform.translate(-width * (1.0 - imageAspect) / 2.0, -(fitWidth - this.scaledWidth) / (1.0 - imageAspect) - fitWidth / 2);
                                    break;
                                default:
                                    transform.translate(-width * (1.0 - imageAspect) / 2.0, (fitHeight - this.scaledHeight) * imageAspect / 2.0);
                                    break;
                            }
                        } else {
                            transform.translate(-width * (1.0 - imageAspect) / 2.0, (fitHeight - this.scaledHeight) * imageAspect / 2.0);
                        }
                    }
                } else if (1.0 / imageAspect > panelAspect) {
                    transform.concatenate(AffineTransform.getScaleInstance(panelAspect, panelAspect));
                    transform.translate(-width * (1.0 - 1.0 / panelAspect) / 2.0, -height * (1.0 - 1.0 / panelAspect) / 2.0);
                    this.scaledWidth = (int) (fitWidth * panelAspect);
                    this.scaledHeight = (int) (fitHeight * panelAspect);
                } else {
                    transform.concatenate(AffineTransform.getScaleInstance(1.0 / imageAspect, 1.0 / imageAspect));
                    this.scaledWidth = (int) (fitWidth / imageAspect);
                    this.scaledHeight = (int) (fitHeight / imageAspect);
                    transform.translate(-width * (1.0 - imageAspect) / 2.0, -height * (1.0 - imageAspect) / 2.0);
                }
            }
            // Rotating about the panel centre keeps the image centred; the angle is negated, so
            // code 6, listed as -90 degrees, turns by +90, which on screen with y pointing down is
            // clockwise.
            transform.concatenate(AffineTransform.getRotateInstance(-rotation, width / 2, height / 2));
            if (this.orientation > 4) {
                float swap = this.scaledWidth;
                this.scaledWidth = this.scaledHeight;
                this.scaledHeight = swap;
            }
            // Mirroring scales x by -1 and shifts by the box width plus both side bars, mapping x
            // to that width minus x so the flipped image keeps its place.
            if (direction == 1) {
                transform.concatenate(AffineTransform.getScaleInstance(-direction, 1.0));
                if (this.orientation > 4 && fitWidth > fitHeight) {
                    transform.translate(-fitWidth, 0.0);
                } else {
                    transform.translate(-fitWidth - 2 * offsetX, 0.0);
                }
            }
            graphics.setColor(new Color(20, 20, 20));
            // Filled in panel coordinates before the transform, covering the fitted box and both
            // bars.
            graphics.fillRect(0, 0, fitWidth + 2 * offsetX, fitHeight + 2 * offsetY);
            if (transform != null) {
                graphics.transform(transform);
            }
            graphics.drawImage(scaled, offsetX, offsetY, this.getBackground(), this);
            // Overlays drawn here share the image's transform, so crop outlines turn and mirror
            // with the photo. They are skipped under a full preview or while the app reports
            // modifications, and the crop overlay also in visual preview mode or while the series
            // panel is visible.
            if (!fullPreviewShown && !this.app.isModified()) {
                if (!SolvaZoMain.mainWindow.isVisualPreview()) {
                    if (!SolvaZoMain.mainWindow.getGraphPanel().getSeriesPanel().isVisible()) {
                        this.drawFocusOverlay(photo, graphics, image);
                    }
                }
                this.drawFocusRect(photo, graphics, fitWidth, offsetX, fitHeight, offsetY);
            }
            if (transform != null) {
                try {
                    transform.invert();
                    graphics.transform(transform);
                } catch (NoninvertibleTransformException e) {
                    e.printStackTrace();
                }
            }
        } else {
            graphics.setColor(new Color(50, 50, 50));
            // Without any image, the area is filled grey using the fit drawPreview computed.
            graphics.fillRect(0, 0, drawWidth + 2 * marginX, drawHeight + 2 * marginY);
        }
        // A busy photo gets backgroundImage centred over it.
        if (!fullPreviewShown && photo.isBusy()) {
            this.drawBackgroundImage(graphics);
        }
    }

    /**
     * Formats the selected index as minutes, seconds and frames at the configured playback rate,
     * followed by a frame number, adds the capture time of day when enabled, and hands both texts
     * to the main window.
     */
    public void updateStatusText(Graphics2D graphics) {
        if (this.selectedIndex >= this.photos.size()) {
            this.selectedIndex = this.photos.size() - 1;
        }
        int frame = this.selectedIndex;
        if (frame < 0) {
            return;
        }
        graphics.getColor();
        String timecode = Strings.decode("");
        if (frame >= 0) {
            // At 25 fps, index 1530 is 61 whole seconds: 1 minute, 1 second and frame 5. The rate
            // must be positive, since integer division by 0 throws ArithmeticException.
            int fps = LRTSettings.getInstance().playbackFps;
            int seconds = frame / fps % 60;
            int minutes = frame / fps / 60;
            int frames = frame % fps;
            String minutesText = "" + minutes;
            minutesText = minutesText.length() == 1 ? "" + minutesText : minutesText;
            String secondsText = "" + seconds;
            secondsText = secondsText.length() == 1 ? "" + secondsText : secondsText;
            String framesText = "" + frames;
            framesText = framesText.length() == 1 ? "" + framesText : framesText;
            timecode = minutesText + "" + secondsText + "" + framesText;
            // The frame number shown starts at 1 when countFromOne is set and at 0 otherwise.
            timecode = timecode + "" + (frame + (LRTSettings.getInstance().countFromOne ? 1 : 0)) + "";
        }
        String captureText = "";
        if (this.selectedIndex >= this.photos.size()) {
            this.selectedIndex = this.photos.size() - 1;
        }
        PreviewPhoto photo = this.photos.get(this.selectedIndex);
        if (photo != null && photo.getCaptureTime() != null && LRTSettings.getInstance().showCaptureTime) {
            String captureTime = photo.getCaptureTime().toString();
            // Takes the last 8 characters of a capture time text of 16 to 19 characters and
            // characters 11 to 18 of a longer one; shorter texts add nothing.
            if (captureTime.length() > 15 && captureTime.length() <= 19) {
                captureText = captureText + "" + captureTime.toString().substring(captureTime.length() - 8, captureTime.length()) + "";
            } else if (captureTime.length() > 19) {
                captureText = captureText + "" + captureTime.toString().substring(11, 19) + "";
            }
        }
        // The main window shows these texts; nothing is drawn on the graphics here.
        SolvaZoMain.mainWindow.setTimecodeText(timecode);
        SolvaZoMain.mainWindow.setCaptureTimeText(captureText);
    }

    /**
     * Draws the graphs for the given photos, nothing when the list is empty or graphs are hidden.
     * With the series toggle on, only the paired series of drawAllSeries appear; otherwise the
     * layers go value curve, track line, highlight series, stored curves and the three overlay
     * series, each later layer drawn over the earlier ones.
     */
    private void drawAllCurves(Graphics2D graphics, PhotoList list) {
        if (list.isEmpty()) {
            return;
        }
        if (!this.graphsVisible) {
            return;
        }
        if (SolvaZoMain.mainWindow.getGraphPanel().getSeriesToggle().isSelected()) {
            this.drawAllSeries(graphics, list);
        } else {
            if (list.hasFlag2Or3()) {
                this.drawValueCurve(graphics, list);
            }
            this.drawTrackLine(graphics, list, SolvaZoMain.mainWindow.isVisualPreview());
            this.drawHighlights(graphics, list, SolvaZoMain.mainWindow.isVisualPreview());
            this.drawOverlayCurves(graphics, list);
            this.drawOverlays(graphics, list, SolvaZoMain.mainWindow.isVisualPreview());
        }
    }

    /**
     * Frames each selected photo's rectangle from values 3 to 6, read as top, left, bottom and
     * right fractions of the fitted image with no margin added: top 0.1 and bottom 0.5 at
     * drawHeight 400 give y = 40 and height 160. All four values must be present, since a null
     * cannot be unboxed.
     */
    public void drawSelectionRects(Graphics2D graphics) {
        for (int index = 0; index < this.selection.size(); ++index) {
            Double top = (Double)this.selection.get(index).getValue(3);
            Double left = (Double)this.selection.get(index).getValue(4);
            Double bottom = (Double)this.selection.get(index).getValue(5);
            Double right = (Double)this.selection.get(index).getValue(6);
            double y = top * (double) drawHeight;
            double x = left * (double) drawWidth;
            double width = (right - left) * (double) drawWidth;
            double height = (bottom - top) * (double) drawHeight;
            graphics.drawRect((int) x, (int) y, (int) width, (int) height);
        }

    }

    /**
     * Asks for a height of width / 1.5, so a 900-pixel-wide panel prefers 900 by 600.
     */
    @Override
    public Dimension getPreferredSize() {
        Rectangle bounds = this.getBounds();
        int height = (int)((double)bounds.width / 1.5);
        return new Dimension(bounds.width, height);
    }

    public double getAspectRatio() {
        return this.aspectRatio;
    }

    /**
     * drawOverlayCurves uses this as an opacity, so it must stay within 0 to 1 there; it also
     * decides whether drawLineSeries draws shadows.
     */
    public void setZoomFactor(float zoomFactor) {
        this.zoomFactor = zoomFactor;
    }

    public float getScaledWidth() {
        return this.scaledWidth;
    }

    /**
     * Plots the field named by the curve entry for every photo through drawSeriesLine, scaled
     * between the entry's min and max in its colour; a single null photo in the list stops the
     * whole curve.
     */
    public void drawCurve(Graphics2D graphics, PhotoList list, Entry curve) {
        int fieldIndex = PreviewPhoto.indexOfField(curve.getFieldName());
        double min = curve.getMin();
        double max = curve.getMax();
        Color color = curve.getColor();
        Object[] values = new Object[list.size()];

        for (int index = 0; index < list.size(); ++index) {
            PreviewPhoto photo = list.get(index);
            if (photo == null) {
                return;
            }

            values[index] = photo.getValue(fieldIndex);
        }

        this.drawSeriesLine(graphics, list, values, curve.getFieldName(), color, min, max);
    }

    /**
     * Outlines the photo's adjustment rectangle, whose X1, X2, Y1 and Y2 are fractions of the
     * fitted image: X1 0.1 and X2 0.9 on a 600-wide box with offsetX 150 start at x = 210 and span
     * 480. A rectangle covering the full width and height is not drawn, nor anything while loading
     * or after an arrow key. Enabled adjustments are pink, others light blue.
     */
    private void drawFocusRect(PreviewPhoto photo, Graphics2D graphics, int width, int offsetX, int height, int offsetY) {
        if (!this.isLoading()) {
            if (SolvaZoMain.mainWindow.lastKeyCode != 39 && SolvaZoMain.mainWindow.lastKeyCode != 37) {
                double left = photo.getAdjustments().getX1();
                double right = photo.getAdjustments().getX2();
                double top = photo.getAdjustments().getY1();
                double bottom = photo.getAdjustments().getY2();
                double cropWidth = right - left;
                double cropHeight = bottom - top;
                graphics.setStroke(new BasicStroke(4.0F));
                if (photo.getAdjustments().isEnabled()) {
                    graphics.setColor(new Color(255, 150, 150, 150));
                } else {
                    graphics.setColor(new Color(150, 200, 250, 100));
                }

                int x = (int)(width * left + offsetX);
                int y = (int)(height * top + offsetY);
                int rectWidth = (int)(width * (right - left));
                int rectHeight = (int)(height * (bottom - top));
                if (cropWidth != 1.0 || cropHeight != 1.0) {
                    graphics.drawRect(x, y, rectWidth, rectHeight);
                }

                graphics.setStroke(new BasicStroke(1.0F));
            }
        }
    }

    /**
     * Lets drawLineSeries choose dots from the point spacing.
     */
    private void drawLineSeriesDefault(Graphics2D graphics, LinkedList<Integer> xs, LinkedList<Integer> ys, Color color) {
        this.drawLineSeries(graphics, xs, ys, color, false);
    }

    public void setOverlaysVisible(boolean visible) {
        this.overlaysVisible = visible;
    }

    /**
     * Writes localized help lines at x = 30 for the selected photo, with one set for non-raw
     * files, one for raw files whose path ends with a fixed suffix and one for other raw files.
     */
    public void drawInfoPanel(Graphics2D graphics) {
        PreviewPhoto photo = this.photos.get(this.selectedIndex);
        graphics.setColor(Color.LIGHT_GRAY);
        Font oldFont = graphics.getFont();
        graphics.setFont(this.getFont().deriveFont(UiScale.getInstance().bodyFontSize()));
        graphics.drawString(LocalizedText.get(Strings.decode("")), 30, 45);
        if (!photo.isRawFile()) {
            graphics.drawString(LocalizedText.get(AbstractChunk.decodeString("")), 30, 70);
        } else if (this.getCurrentFilePath().toLowerCase().endsWith(Strings.decode(""))) {
            graphics.drawString(LocalizedText.get(AbstractChunk.decodeString("")), 30, 70);
            graphics.drawString(LocalizedText.get(Strings.decode("")), 30, 85);
            graphics.drawString(LocalizedText.get(AbstractChunk.decodeString("")), 30, 125);
        } else {
            graphics.drawString(LocalizedText.get(Strings.decode("")), 30, 70);
            graphics.drawString(LocalizedText.get(AbstractChunk.decodeString("")), 30, 85);
            graphics.drawString(LocalizedText.get(Strings.decode("")), 30, 100);
            graphics.drawString(LocalizedText.get(AbstractChunk.decodeString("")), 30, 125);
        }

        graphics.setFont(oldFont);
    }

    public void setCurveVisible(boolean visible) {
        this.curveVisible = visible;
    }

    /**
     * Shades each run of consecutive row indices through drawRangeHighlight: rows 2, 3, 4, 8 and 9
     * give runs 2 to 4 and 8 to 9. Rows must be in ascending order for runs to form, and fewer
     * than two rows draw nothing.
     */
    private void drawRuns(Graphics2D graphics, int[] rows) {
        if (rows.length > 1) {
            Stroke stroke = new BasicStroke(1.0F);
            graphics.setStroke(stroke);
            int runStart = rows[0];
            int runEnd = rows[0];

            for (int index = 0; index < rows.length - 1; ++index) {
                if (rows[index + 1] != runEnd + 1) {
                    this.drawRangeHighlight(runStart, runEnd, graphics);
                    // A gap ends the run; the next row starts a new one.
                    runEnd = rows[index + 1];
                    runStart = runEnd;
                } else {
                    runEnd = rows[index + 1];
                }
            }

            this.drawRangeHighlight(runStart, runEnd, graphics);
        }
    }

    /**
     * Opacity paintComponent applies to everything the panel draws.
     */
    private float alpha = 1.0F;

    // the opacity the panel draws with, from 0 (hidden) to 1; the fade task steps it down
    public void setAlpha(float alpha) {
        this.alpha = Math.max(0.0F, Math.min(1.0F, alpha));
    }

    // the display mode the panel draws in, kept by the main window (2: smoothing)
    public void setMode(int mode) {
        SolvaZoMain.mainWindow.setDisplayMode(mode);
    }

    // shows the photo of the main window's active row (the frame slider's, while it moves); callers pass 1
    public void update(int count) {
        setSelection(SolvaZoMain.mainWindow.getPhotos(), SolvaZoMain.mainWindow.getActiveRow());
    }

    /**
     * Sets the photos used for crop overlays and the shown index, ignored while paused, for a null
     * list or for a negative index. repaint only schedules a paint, so the index assigned just
     * after the request is in place when painting runs.
     */
    public void setSelection(PhotoList selection, int index) {
        if (paused) {
            return;
        }

        if (selection != null && index >= 0) {
            this.selection = selection;
            MainWindow.runOnUiThread(() -> this.repaint());
            this.selectedIndex = index;
            if (this.selectedIndex < 0) {
                this.selectedIndex = 0;
            }

        }
    }

    /**
     * Angles per code, which callers negate: 0 for 1 and 2, -180 degrees for 3 and 4, -90 for 6
     * and 7 and -270 for 5 and 8; the mirrored codes 2, 4, 5 and 7 share the turn of their partner
     * and add the flip from getDirection.
     */
    private static double getRotationRadians(int orientation) {
        double radians;
        switch (orientation) {
            case 1 -> radians = Math.toRadians(0.0);
            case 2 -> radians = Math.toRadians(0.0);
            case 3 -> radians = Math.toRadians(-180.0);
            case 4 -> radians = Math.toRadians(-180.0);
            case 5 -> radians = Math.toRadians(-270.0);
            case 6 -> radians = Math.toRadians(-90.0);
            case 7 -> radians = Math.toRadians(-90.0);
            case 8 -> radians = Math.toRadians(-270.0);
            default -> radians = Math.toRadians(0.0);
        }

        return radians;
    }

    /**
     * Adds up to three series on a -1 to 1 scale, each only when the list reports non-zero data
     * for it: collected values in blue, never in visual preview mode, amounts in red and tags in
     * violet.
     */
    private void drawOverlays(Graphics2D graphics, PhotoList list, boolean visualPreview) {
        if (!visualPreview && list.hasNonZeroBase()) {
            this.drawSeriesLine(graphics, list, list.collectValues(), Strings.decode(""), Palette.blue, -1.0, 1.0);
        }

        if (list.hasNonZeroAmountAllSet()) {
            this.drawSeriesLine(graphics, list, list.collectAmounts(), AbstractChunk.decodeString(""), Palette.red, -1.0, 1.0);
        }

        if (list.hasNonZeroValue()) {
            this.drawSeriesLine(graphics, list, list.collectTags(), Strings.decode(""), Palette.violet, -1.0, 1.0);
        }

    }

    /**
     * Left edge of the drawn image when centred: a 900-pixel panel and a scaled width of 400 give
     * 250.
     */
    public float getOffsetX() {
        return ((float)this.getWidth() - this.getScaledWidth()) / 2.0F;
    }

    public float getOffsetY() {
        return ((float)this.getHeight() - this.getScaledHeight()) / 2.0F;
    }

    /**
     * Draws every stored curve at an opacity equal to the zoom factor when overlays are on and
     * single-curve mode is off, otherwise only the main window's selected curve. The zoom factor
     * must lie within 0 to 1 here, since AlphaComposite.getInstance rejects other values.
     */
    private void drawOverlayCurves(Graphics2D graphics, PhotoList list) {
        Composite oldComposite = graphics.getComposite();
        if (this.overlaysVisible && !SolvaZoMain.mainWindow.isSingleCurveMode()) {
            for (int index = 0; index < SolvaZoMain.mainWindow.getCurveListModel().getSize(); ++index) {
                Entry curve = SolvaZoMain.mainWindow.getCurveListModel().getEntry(index);
                graphics.setComposite(AlphaComposite.getInstance(3, this.getZoomFactor()));
                this.drawCurve(graphics, list, curve);
                graphics.setComposite(oldComposite);
            }
        } else {
            Entry curve = SolvaZoMain.mainWindow.getSelectedCurve();
            this.drawCurve(graphics, list, curve);
        }

        graphics.setStroke(new BasicStroke(1.0F));
        graphics.setComposite(oldComposite);
    }

    /**
     * Draws the highlight series: mean brightness in magenta in visual preview mode, adding the
     * mode-4 dot markers in deflicker mode, and histogram mean in sky blue otherwise.
     */
    private void drawHighlights(Graphics2D graphics, PhotoList list, boolean visualPreview) {
        graphics.setPaintMode();
        graphics.setStroke(new BasicStroke(3.0F, 1, 1));
        Composite oldComposite = graphics.getComposite();
        if (visualPreview) {
            if (SolvaZoMain.mainWindow.isDeflickerMode()) {
                this.drawSeries(graphics, list, true, Palette.magenta, true);
                this.drawDotMarkers(graphics, list);
            } else {
                this.drawSeries(graphics, list, true, Palette.magenta, false);
            }
        } else {
            this.drawSeries(graphics, list, false, Palette.skyBlue, false);
        }

        graphics.setComposite(oldComposite);
    }

    /**
     * Draws a faint dashed horizontal line one pixel below the middle, near the 0.5 level of
     * fraction graphs and the 0 level of -1 to 1 graphs.
     */
    private void drawGridLine(Graphics2D graphics) {
        Stroke oldStroke = graphics.getStroke();
        Color oldColor = graphics.getColor();
        Stroke dashed = new BasicStroke(2.0F, 0, 0, 4.0F, new float[]{4.0F, 4.0F}, 0.0F);
        graphics.setStroke(dashed);
        graphics.setColor(new Color(200, 200, 200, 50));
        graphics.drawLine(0, this.getHeight() / 2 + 1, this.getWidth(), this.getHeight() / 2 + 1);
        graphics.setPaintMode();
        graphics.setStroke(oldStroke);
        graphics.setColor(oldColor);
    }

    /**
     * Joins the project folder, the platform separator and the selected photo's relative path, or
     * returns null when there are no photos; selectedIndex must be within range.
     */
    public String getCurrentFilePath() {
        String path;
        if (this.photos != null && this.photos.size() > 0) {
            path = this.photos.get(this.selectedIndex).getPath();
            path = this.app.getProjectName() + File.separator + path;
            return path;
        } else {
            return null;
        }
    }

    /**
     * False stops drawFrame from drawing the image and its crop overlays.
     */
    public void setDrawEnabled(boolean enabled) {
        this.drawEnabled = enabled;
    }

    /**
     * Static form of drawFrame's orientation transform, used by paintFullPreview, with imageWidth
     * and imageHeight as the fitted box and offsetX as its side bar. It scales quarter-turned
     * images to fit, rotates about the panel centre and mirrors codes 2, 4, 5 and 7; code 1 yields
     * no change.
     */
    public static AffineTransform computeTransform(int orientation, int imageHeight, int imageWidth, double imageAspect, double panelAspect, int panelWidth, int panelHeight, int offsetX) {
        double rotation = getRotationRadians(orientation);
        int direction = getDirection(orientation);
        AffineTransform transform = AffineTransform.getTranslateInstance(0.0, 0.0);
        float targetWidth = imageHeight;
        float targetHeight = imageWidth;
        if (orientation > 4) {
            if (imageWidth > imageHeight) {
                // For a 600 by 400 box in an 800 by 400 panel, imageAspect 1.5 is below
                // panelAspect 2, so the scale is 1 / 1.5 and the box becomes 400 by 266, standing
                // 266 wide and 400 high once turned.
                if (imageAspect > panelAspect) {
                    transform.concatenate(AffineTransform.getScaleInstance(1.0 / panelAspect, 1.0 / panelAspect));
                    targetWidth = (int) (imageWidth / panelAspect);
                    targetHeight = (int) (imageHeight / panelAspect);
                    transform.translate(-imageWidth * (1.0 - panelAspect) / 2.0, (imageHeight - targetHeight) * imageAspect / 2.0);
                } else {
                    transform.concatenate(AffineTransform.getScaleInstance(1.0 / imageAspect, 1.0 / imageAspect));
                    targetWidth = (int) (imageWidth / imageAspect);
                    targetHeight = (int) (imageHeight / imageAspect);
                    boolean fullImage = false;
                    if (fullImage) {
                        switch (orientation) {
                            case 5:
                                transform.translate(-panelWidth * (1.0 - imageAspect) / 2.0, -(imageWidth - targetWidth) / (1.0 - panelAspect) - imageWidth / 2);
                                break;
                            case 7:
                                transform.translate(-panelWidth * (1.0 - imageAspect) / 2.0, -(imageWidth - targetWidth) / (1.0 - imageAspect) - imageWidth / 2);
                                break;
                            default:
                                transform.translate(-panelWidth * (1.0 - imageAspect) / 2.0, (imageHeight - targetHeight) * imageAspect / 2.0);
                                break;
                        }
                    } else {
                        transform.translate(-panelWidth * (1.0 - imageAspect) / 2.0, (imageHeight - targetHeight) * imageAspect / 2.0);
                    }
                }
            } else if (1.0 / imageAspect > panelAspect) {
                transform.concatenate(AffineTransform.getScaleInstance(panelAspect, panelAspect));
                transform.translate(-panelWidth * (1.0 - 1.0 / panelAspect) / 2.0, -panelHeight * (1.0 - 1.0 / panelAspect) / 2.0);
                targetWidth = (int) (imageWidth * panelAspect);
                targetHeight = (int) (imageHeight * panelAspect);
            } else {
                transform.concatenate(AffineTransform.getScaleInstance(1.0 / imageAspect, 1.0 / imageAspect));
                targetWidth = (int) (imageWidth / imageAspect);
                targetHeight = (int) (imageHeight / imageAspect);
                transform.translate(-panelWidth * (1.0 - imageAspect) / 2.0, -panelHeight * (1.0 - imageAspect) / 2.0);
            }
        }

        transform.concatenate(AffineTransform.getRotateInstance(-rotation, panelWidth / 2, panelHeight / 2));
        if (orientation > 4) {
            float swap = targetWidth;
            targetWidth = targetHeight;
            targetHeight = swap;
        }

        // As in drawFrame, x maps to the box width plus both bars minus x, or to the box width
        // alone for wide quarter-turned boxes.
        if (direction == 1) {
            transform.concatenate(AffineTransform.getScaleInstance(-direction, 1.0));
            if (orientation > 4 && imageWidth > imageHeight) {
                transform.translate(-imageWidth, 0.0);
            } else {
                transform.translate(-imageWidth - 2 * offsetX, 0.0);
            }
        }

        return transform;
    }

    /**
     * Drops interior points lying less than 1 pixel from the point before them; with integer
     * coordinates only exact repeats qualify. The first and last points stay, and both lists lose
     * the same entries so the pairs stay aligned.
     */
    private void removeCloseSamples(LinkedList<Integer> xs, LinkedList<Integer> ys) {
        int threshold = 1;
        int count = xs.size();
        int removed = 0;
        for (int index = 1; index < count - 1; index++) {
            double previousX = xs.get(index - 1).intValue();
            double previousY = ys.get(index - 1).intValue();
            double currentX = xs.get(index).intValue();
            double currentY = ys.get(index).intValue();
            double distance = Math.sqrt(Math.pow(currentX - previousX, 2.0) + Math.pow(currentY - previousY, 2.0));
            if (distance < threshold) {
                xs.remove(index);
                ys.remove(index);
                removed++;
                count--;
            }
        }
    }

    /**
     * True only while the main window exists and its load task is neither done nor cancelled;
     * overlays and the focus rectangle are held back meanwhile.
     */
    public boolean isLoading() {
        if (SolvaZoMain.mainWindow != null) {
            if (SolvaZoMain.mainWindow.loadTask != null) {
                if (!SolvaZoMain.mainWindow.loadTask.isDone()) {
                    if (!SolvaZoMain.mainWindow.loadTask.isCancelled()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Plots values between min and max as a line, with a marker per photo whose shape depends on
     * its mode and the field name: grey diamonds for mode 1, triangles in the range colour for
     * modes 2 and 3, keyframe-coloured diamonds for mode 4 and framed anchor squares for mode 5.
     * Double and Integer values are plotted; other or missing values stay off the line but still
     * get a marker at the bottom edge. A null photo ends the method before the line is drawn.
     */
    public void drawSeriesLine(Graphics2D graphics, PhotoList list, Object[] values, String fieldName, Color color, double min, double max) {
        double range = max - min;
        LinkedList<Integer> xs = new LinkedList<>();
        LinkedList<Integer> ys = new LinkedList<>();
        graphics.setColor(color);
        graphics.setStroke(baseStroke);
        for (int index = 0; index < list.size(); index++) {
            PreviewPhoto photo = list.get(index);
            if (photo == null) {
                return;
            }
            Double value = null;
            if (photo != null && values != null) {
                Object raw = values[index];
                if (raw instanceof Double) {
                    value = (Double) raw;
                }
                if (raw instanceof Integer) {
                    value = ((Integer) raw).doubleValue();
                }
            }
            int x = (int) NumberFormatUtils.round((float) getWidth() * index / (list.size() - 1), 0);
            int y = 0;
            if (value == null) {
                y = getHeight();
            } else {
                // With min -1, max 1 and a 200-pixel panel, 0.5 gives 200 - 200 * 1.5 / 2 = 50 and
                // -1 gives 200; min and max must differ for a usable scale.
                y = getHeight() - (int) (getHeight() * (value - min) / range);
            }
            if (value != null) {
                xs.add(x);
                ys.add(y);
            }
            // Each marker uses a 1-pixel stroke and then restores stroke and colour, so the line
            // drawn after the loop starts from baseStroke and the series colour.
            Stroke oldStroke = graphics.getStroke();
            Color oldColor = graphics.getColor();
            graphics.setStroke(new BasicStroke(1.0F));
            if (photo.getMode() == 1 && !fieldName.startsWith(AbstractChunk.decodeString(""))) {
                // Five points, the first repeated, close a diamond 12 pixels across centred on the
                // point.
                Polygon marker = new Polygon(new int[]{x, x + 6, x, x - 6, x},
                        new int[]{y - 6, y, y + 6, y, y - 6}, 5);
                graphics.setColor(Color.GRAY);
                graphics.fillPolygon(marker);
                graphics.setColor(new Color(50, 50, 50));
                graphics.drawPolygon(marker);
            } else if (photo.getMode() == 2 && fieldName.contains(Strings.decode(""))) {
                Polygon marker = new Polygon(new int[]{x, x + 6, x - 6, x},
                        new int[]{y - 6, y + 6, y + 6, y - 6}, 4);
                graphics.setColor(SolvaZoMain.rangeMarkerColor);
                graphics.fillPolygon(marker);
                graphics.setColor(new Color(100, 50, 25));
                graphics.drawPolygon(marker);
            } else if (photo.getMode() == 3 && fieldName.contains(AbstractChunk.decodeString(""))) {
                graphics.setColor(SolvaZoMain.rangeMarkerColor);
                Polygon marker = new Polygon(new int[]{x, x + 6, x - 6, x},
                        new int[]{y - 6, y + 6, y + 6, y - 6}, 4);
                graphics.fillPolygon(marker);
                graphics.setColor(new Color(100, 50, 25));
                graphics.drawPolygon(marker);
            } else if (photo.getMode() == 4 && !fieldName.startsWith(Strings.decode("")) && !fieldName.startsWith(AbstractChunk.decodeString(""))) {
                Polygon marker = new Polygon(new int[]{x, x + 6, x, x - 6, x},
                        new int[]{y - 6, y, y + 6, y, y - 6}, 5);
                graphics.setColor(SolvaZoMain.keyframeColor);
                graphics.fillPolygon(marker);
                graphics.setColor(new Color(50, 50, 50));
                graphics.drawPolygon(marker);
            } else if (photo.getMode() == 5 && (fieldName.startsWith(Strings.decode("")) || fieldName.startsWith(AbstractChunk.decodeString("")))) {
                graphics.setColor(SolvaZoMain.anchorColor);
                graphics.setStroke(new BasicStroke(3.5F));
                graphics.drawRect(x - 4, y - 4, 8, 8);
                graphics.setColor(new Color(50, 50, 50));
                graphics.setStroke(new BasicStroke(1.0F));
                graphics.drawRect(x - 5, y - 5, 10, 10);
                graphics.drawRect(x - 3, y - 3, 6, 6);
            }
            graphics.setStroke(oldStroke);
            graphics.setColor(oldColor);
        }
        this.drawLineSeriesDefault(graphics, xs, ys, color);
    }

    /**
     * Overwritten by drawPreview whenever a photo is drawn; drawFocusOverlay and the fit in
     * paintFullPreview read it.
     */
    public void setAspectRatio(double aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    /**
     * Outlines the rotated crop of every selected photo on the fitted image and records the
     * smallest crop size in source pixels in minX and minY. Missing crop values default to no
     * rotation and the full frame. A single selection is drawn at alpha 150 and multiple ones at
     * alpha 20, so outlines of many photos build up where they agree. When the photo or image is
     * missing or at most 5 pixels wide, the info panel text is drawn too.
     */
    public void drawFocusOverlay(PreviewPhoto photo, Graphics2D graphics, BufferedImage image) {
        this.minX = Integer.MAX_VALUE;
        this.minY = Integer.MAX_VALUE;
        if (this.selection == null) {
            return;
        }
        for (int index = 0; index < this.selection.size(); index++) {
            PreviewPhoto selected = this.selection.get(index);
            Double angleValue = (Double) selected.getValue(PreviewPhoto.COL_CROP_ANGLE);
            double angle = angleValue != null ? angleValue.doubleValue() : 0.0;
            Double leftValue = (Double) selected.getValue(PreviewPhoto.COL_CROP_LEFT);
            // Horizontal fractions are multiplied by aspectRatio so both axes use the image height
            // as unit before rotating: at aspect 1.5 a left fraction of 0.2 becomes 0.3, and the
            // full width runs to 1.5.
            double left = leftValue != null ? leftValue.doubleValue() * this.aspectRatio : 0.0;
            Double topValue = (Double) selected.getValue(PreviewPhoto.COL_CROP_TOP);
            double top = topValue != null ? topValue.doubleValue() : 0.0;
            Double rightValue = (Double) selected.getValue(PreviewPhoto.COL_CROP_RIGHT);
            double right = rightValue != null ? rightValue.doubleValue() * this.aspectRatio : this.aspectRatio;
            Double bottomValue = (Double) selected.getValue(PreviewPhoto.COL_CROP_BOTTOM);
            double bottom = bottomValue != null ? bottomValue.doubleValue() : 1.0;
            RotatedRectangle crop = RotatedRectangle.rotatedFromBounds(left, top, right, bottom, angle);
            // Dividing by aspectRatio returns to a width fraction before scaling by the source
            // width.
            int cropWidth = (int) Math.round(crop.deltaX * photo.getOriginalWidth() / this.aspectRatio);
            if (cropWidth < this.minX) {
                this.minX = cropWidth;
            }
            int cropHeight = (int) Math.round(crop.deltaY * photo.getOriginalHeight());
            if (cropHeight < this.minY) {
                this.minY = cropHeight;
            }
            RotatedRectangle corners = RotatedRectangle.rotateBy(crop, angle);
            if (this.curveVisible) {
                double alpha = 20.0;
                if (this.selection.size() < 2) {
                    alpha = 150.0;
                    graphics.setColor(new Color(255, 128, 50, (int) alpha));
                } else {
                    graphics.setColor(new Color(255, 128, 50, (int) alpha));
                }
                graphics.setStroke(new BasicStroke(2.0F));
                // Each x is divided by aspectRatio again to return to a fraction of drawWidth,
                // then shifted by marginX; corners are joined in the order 0, 2, 1, 3.
                graphics.drawLine((int) (corners.x0 * drawWidth / this.aspectRatio) + marginX, (int) (corners.y0 * drawHeight + marginY), (int) (corners.x2 * drawWidth / this.aspectRatio) + marginX,
                        (int) (corners.y2 * drawHeight + marginY));
                graphics.drawLine((int) (corners.x2 * drawWidth / this.aspectRatio) + marginX, (int) (corners.y2 * drawHeight + marginY), (int) (corners.x1 * drawWidth / this.aspectRatio) + marginX,
                        (int) (corners.y1 * drawHeight + marginY));
                graphics.drawLine((int) (corners.x1 * drawWidth / this.aspectRatio) + marginX, (int) (corners.y1 * drawHeight + marginY), (int) (corners.x3 * drawWidth / this.aspectRatio) + marginX,
                        (int) (corners.y3 * drawHeight + marginY));
                graphics.drawLine((int) (corners.x3 * drawWidth / this.aspectRatio) + marginX, (int) (corners.y3 * drawHeight + marginY), (int) (corners.x0 * drawWidth / this.aspectRatio) + marginX,
                        (int) (corners.y0 * drawHeight + marginY));
                if (!this.drawEnabled) {
                    graphics.setColor(new Color(80, 80, 80, 3));
                    graphics.fillPolygon(new int[]{(int) (corners.x0 * drawWidth / this.aspectRatio + marginX), (int) (corners.x2 * drawWidth / this.aspectRatio + marginX),
                            (int) (corners.x1 * drawWidth / this.aspectRatio + marginX), (int) (corners.x3 * drawWidth / this.aspectRatio + marginX)},
                            new int[]{(int) (corners.y0 * drawHeight + marginY), (int) (corners.y2 * drawHeight + marginY), (int) (corners.y1 * drawHeight + marginY),
                            (int) (corners.y3 * drawHeight + marginY)}, 4);
                }
            }
        }
        graphics.setColor(Color.GRAY);
        if (photo == null || image == null || image.getWidth() <= 5) {
            this.drawInfoPanel(graphics);
        }
    }
}
