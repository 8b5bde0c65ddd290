package solvazo.photo;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.geom.Point2D;

import org.junit.jupiter.api.Test;

class EllipseDemoPanelTest {

    @Test
    void solveAxesFindsTheEllipseOfTheExtentsThatPaintDraws() {
        // the extents of the 200 x 100 ellipse rotated by 20 degrees, as paint computes them
        double a = 200, b = 100, angle = Math.toRadians(20);
        double atanK = Math.atan(-b * Math.tan(angle) / a);
        double atanL = Math.atan(b * (Math.cos(angle) / Math.sin(angle)) / a);
        double sx = 2 * (a * Math.cos(atanK) * Math.cos(angle) - b * Math.sin(atanK) * Math.sin(angle));
        double sy = 2 * (b * Math.sin(atanL) * Math.cos(angle) + a * Math.cos(atanL) * Math.sin(angle));

        Point2D.Double axes = EllipseDemoPanel.solveAxes(sx, sy, 20);

        assertEquals(a, axes.x, 1e-3);
        assertEquals(b, axes.y, 1e-3);
    }
}
