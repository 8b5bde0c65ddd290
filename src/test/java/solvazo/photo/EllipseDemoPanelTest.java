/*
 * Checks that solveAxes inverts the extents computed below, and that paint writes computeExtents'
 * result for the spinner's angle into readoutLabel.
 */
package solvazo.photo;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

class EllipseDemoPanelTest {

    private static final double a = 200, b = 100;

    /** The extents of the 200 x 100 ellipse rotated by 20 degrees, as paint computes them. */
    private static double[] extents() {
        double angle = Math.toRadians(20);
        // The parameter at which x is extreme satisfies tan t = -b·tan(angle)/a.
        double atanK = Math.atan(-b * Math.tan(angle) / a);
        // The parameter at which y is extreme satisfies tan t = b·cot(angle)/a.
        double atanL = Math.atan(b * (Math.cos(angle) / Math.sin(angle)) / a);
        // Each half-extent is doubled to give the full width and the full height.
        return new double[] {2 * (a * Math.cos(atanK) * Math.cos(angle) - b * Math.sin(atanK) * Math.sin(angle)),
                2 * (b * Math.sin(atanL) * Math.cos(angle) + a * Math.cos(atanL) * Math.sin(angle))};
    }

    @Test
    void solveAxesFindsTheEllipseOfTheExtentsThatPaintDraws() {
        Point2D.Double axes = EllipseDemoPanel.solveAxes(extents()[0], extents()[1], 20);

        assertEquals(a, axes.x, 1e-3);
        assertEquals(b, axes.y, 1e-3);
    }

    @Test
    void paintReadsOutTheAxesAtTheSpinnersAngleInDegrees() {
        double[] xy = EllipseDemoPanel.computeExtents(extents()[0], extents()[1], 20);

        // The spinner is static and paint reads the angle from it, so it must be set before
        // painting.
        EllipseDemoPanel.angleSpinner.setValue(20);
        EllipseDemoPanel panel = new EllipseDemoPanel();
        panel.setSize(800, 600);
        panel.paint(new BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB).createGraphics());

        // The label holds the two numbers joined with nothing between them.
        assertEquals("" + xy[0] + "" + xy[1], EllipseDemoPanel.readoutLabel.getText());
    }
}
