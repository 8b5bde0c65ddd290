/*
 * Swing component that draws three series of integer samples as filled outlines in red, green and
 * blue gradients, then fills the overlaps of pairs of series and one further region in grey.
 * setData stores the series, raises maxValue to the largest sample and computes scaled per-series
 * means. render builds the gradient paints for a given size, records that size and paints;
 * paintComponent scales sample index to that width and value to that height. Both render and
 * paintComponent synchronize on the component.
 */
package unnamed;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.geom.Area;

import javax.swing.JComponent;

public class StackedBarChart extends JComponent {
    /**
     * Only ever raised, never reset, so it holds the largest sample over every setData call so
     * far.
     */
    private int maxValue;
    private int[][] data;
    private double[] averages;
    private int width, height;
    public final float ratio = 0.5f;
    public static final int MAX_ALPHA = 255;

    /**
     * An empty array gives 0 / 0, which is NaN for doubles.
     */
    public static double mean(double[] nonNull) {
        double sum = 0;
        for(int i = 0; i<nonNull.length; ++i)
            sum+=nonNull[i];
        return sum/nonNull.length;
    }
    /**
     * Integer division truncates, e.g. {1, 2} gives 1; an empty array throws ArithmeticException.
     */
    public static int integerMean (int[] mean) {
        int sum = 0;
        for (int i = 0; i<mean.length; ++i)
            sum+=mean[i];
        return sum/mean.length;
    }

    /**
     * Each dark and light pair forms the two ends of a horizontal gradient built in render; all
     * are opaque.
     */
    public final Color darkRed = new Color(150, 20, 30, MAX_ALPHA);
    public final Color lightRed = new Color(250, 150, 150, MAX_ALPHA);
    public final Color darkGreen = new Color(35, 120, 10, MAX_ALPHA);
    public final Color paleGreen = new Color(150, 250, 150, MAX_ALPHA);
    public final Color darkBlue = new Color(20, 50, 150, MAX_ALPHA);
    public final Color lightBlue = new Color(150, 175, 250, MAX_ALPHA);
    public final Color darkPurple = new Color(120, 20, 120, MAX_ALPHA);
    public final Color lightPurple = new Color(220, 120, 220, MAX_ALPHA);
    public final Color darkTeal = new Color (20, 120, 120, MAX_ALPHA);
    public final Color lightTeal = new Color(120, 220, 220, MAX_ALPHA);
    public final Color darkMagenta = new Color(120, 20, 120, MAX_ALPHA);
    public final Color lightMagenta = new Color(220, 120, 220, MAX_ALPHA);
    public final Color darkGrey = new Color(75, 75, 75, MAX_ALPHA);
    public final Color lightGrey = new Color(220, 220, 220, MAX_ALPHA);
    
    public final BasicStroke outlineStroke = new BasicStroke(1f);
    public final Color outlineColor = new Color(60, 60, 60, 100);
    public GradientPaint redPaint = null, greenPaint=null, bluePaint=null, purplePaint = null, tealPaint = null, magentaPaint=null, greyPaint=null;
    
    @Override
    public synchronized void paintComponent(Graphics g){
        Graphics2D g2d = (Graphics2D) g;
        if(data==null || data.length == 0) return;

        // Only rows 0 to 2 are drawn, so data needs at least three rows.
        Polygon[] polys = new Polygon[data.length];
        if(data == null) return;
        // one filled outline per channel (red, green, blue)
        for(int i = 0; i<3; ++i) {
            polys[i] = new Polygon();
            switch(i){
            case 0:
                g2d.setColor(darkRed);
                g2d.setPaint(redPaint);
                break;
            case 1:
                g2d.setColor(darkGreen);
                g2d.setPaint(greenPaint);
                break;
            case 2:
                g2d.setColor(darkBlue);
                g2d.setPaint(bluePaint);
                break;
            }
            // With width 300 and 100 samples each step is 3 px; with height 200 and maxValue 50
            // each unit is 4 px, so value 10 at index 20 lands at (60, 160).
            float xRatio = (float) width / data[i].length;
            float yRatio = (float) height / maxValue;
            // Starting and ending on the bottom edge closes the shape, so the fill covers the area
            // under the curve.
            polys[i].addPoint(0, height);
            for(int j = 0; j < data[i].length; j++){
                int xPos = (int)(j * xRatio), yPos = (int)(data[i][j] * yRatio);
                polys[i].addPoint(xPos, height-yPos);
            }
            polys[i].addPoint(width, height);
            g2d.fill(polys[i]);
            g2d.setStroke(outlineStroke);
            g2d.setColor(outlineColor);
            g2d.draw(polys[i]);
        }
        // overlaps of two channels, then of all three
        Area [] areas = new Area[] {new Area(polys[0]), new Area(polys[1]), new Area(polys[2])};
        // intersect changes an Area in place, so areas[0] becomes red and green before areas[1] is
        // narrowed to green and blue, and the last step needs a fresh Area of red because areas[0]
        // no longer holds it.
        areas[0].intersect(areas[1]);
        areas[1].intersect(areas[2]);
        areas[2].intersect(new Area(polys[0]));
        g2d.setPaint(purplePaint);
        g2d.fill(areas[0]);
        g2d.setPaint(tealPaint);
        g2d.fill(areas[1]);
        g2d.setPaint(magentaPaint);
        g2d.fill(areas[2]);
        g2d.setStroke(outlineStroke);
        g2d.setColor(outlineColor);
        g2d.draw(areas[0]);
        g2d.draw(areas[2]);
        g2d.draw(areas[1]);
        areas[2].intersect(new Area(polys[2]));
        g2d.setPaint(greyPaint);
        g2d.fill(areas[2]);
        g2d.setStroke(outlineStroke);
        g2d.setColor(outlineColor);
        g2d.draw(areas[2]);
    }
    public StackedBarChart() {
    }
    /** recreates the gradients when they are missing or the size changed, then paints */
    public synchronized void render(final Graphics g, final int nW, final int nH){
        // Every gradient spans x 0 to the width, so a size change rebuilds them all; the
        // comparison uses the old size, which is updated only afterwards.
        boolean resized = width!=nW || height!=nH;
        if(redPaint==null || resized) redPaint = new GradientPaint(0, 0, darkRed, nW, 0, lightRed);
        if(greenPaint == null || resized) greenPaint = new GradientPaint(0, 0, darkGreen, nW, 0, paleGreen);
        if(bluePaint == null || resized) bluePaint = new GradientPaint(0, 0, darkBlue, nW, 0, lightBlue);
        if(purplePaint == null || resized) purplePaint = new GradientPaint(0, 0, darkPurple, nW, 0, lightPurple);
        if(tealPaint == null || resized) tealPaint = new GradientPaint(0, 0, darkTeal, nW, 0, lightTeal);
        if(magentaPaint == null || resized) magentaPaint = new GradientPaint(0, 0, darkMagenta, nW, 0, lightMagenta);
        if(greyPaint == null || resized) greyPaint = new GradientPaint(0, 0, darkGrey, nW, 0, lightGrey);
        if(resized) {
            width = nW;
            height = nH;
        }
        paintComponent(g);
    }
    /**
     * The caller's array is kept, not copied, so changes to it show on the next paint.
     */
    public void setData (int[][] whichNotNull) {
        data = whichNotNull;
        this.averages = new double[whichNotNull.length];
        for(int i = 0; i<whichNotNull.length; ++i) {
            int sum = 0;
            this.averages[i] = 0;
            for(int j = 0; j<whichNotNull[i].length; ++j) {
                maxValue = (maxValue>whichNotNull[i][j]) ? maxValue : whichNotNull[i][j];
                sum += whichNotNull[i][j];
            }
            // Each mean is divided by maxValue as it stands after that row: rows {2, 4} then {10}
            // give 3 / 4 = 0.75 and 10 / 10 = 1.
            averages[i] = sum/(double)whichNotNull[i].length/(double) maxValue;
        }
        solvazo.SwingUtil.invokeLater(() -> repaint());
    }
}
