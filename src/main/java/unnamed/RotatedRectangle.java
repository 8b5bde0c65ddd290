/*
 * Stores a rectangle as the diagonal (x0,y0)-(x1,y1), two further corners (x2,y2) and (x3,y3), a
 * center, and the diagonal's extent. Every constructor ends in the ten-argument one, the only
 * place deltaX and deltaY are set. The factories build one from bounds and an angle, and rotateBy
 * turns all four corners about the stored center.
 */
package unnamed;

import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;

public class RotatedRectangle {

    public double x0 = 0.0;
    public double x1 = 0.0;
    public double y0 = 0.0;
    public double y1 = 0.0;
    public double centerX = 0.0;
    public double centerY = 0.0;
    public double deltaX = 0.0;
    public double deltaY = 0.0;
    // opposite corners
    public double x2 = 0.0;
    public double y2 = 0.0;
    public double x3 = 0.0;
    public double y3 = 0.0;

    // decodes a string obfuscated with an alternating character XOR
    public static String decode(Object encoded) {
        Object source = encoded;
        int unusedKey = 3 ^ 5;
        String text;
        int length = (text = (String) source).length();
        char[] chars = new char[length];
        int evenKey = 5 << 4 ^ 1;
        int index;
        int next = index = length - 1;
        int oddKey = (2 ^ 5) << 4 ^ (2 ^ 5);
        // Walks backwards from the last character, XORing it with oddKey and the one before it
        // with evenKey, so the key depends on distance from the end: for length 3, positions 2 and
        // 0 get oddKey and 1 gets evenKey, and the break ends an odd length.
        for (; next >= 0; next = index) {
            int position = index;
            char current = text.charAt(position);
            index--;
            chars[position] = (char) (current ^ oddKey);
            if (index < 0) {
                break;
            }
            int other = index;
            index--;
            chars[other] = (char) (text.charAt(other) ^ evenKey);
        }
        return new String(chars);
    }

    public RotatedRectangle(double x0, double y0, double x1, double y1,
                            double centerX, double centerY) {
        // Fills the other corners as (x1, y0) and (x0, y1), up to rounding of x0 + x1 - x0; e.g.
        // (0,0,4,2) gives (4,0) and (0,2).
        this(x0, y0, x1, y1, centerX, centerY, x0 + x1 - x0, y0, x0, y0 + y1 - y0);
    }

    public RotatedRectangle(double x0, double y0, double x1, double y1) {
        // The center is the midpoint of the diagonal: (0,0,4,2) gives (2,1).
        this(x0, y0, x1, y1, x0 + (x1 - x0) / 2, y0 + (y1 - y0) / 2);
    }

    public RotatedRectangle(double x0, double y0, double x1, double y1,
                            double centerX, double centerY, double x2, double y2, double x3, double y3) {
        this.x0 = x0;
        this.x1 = x1;
        this.y0 = y0;
        this.y1 = y1;
        this.centerX = centerX;
        this.centerY = centerY;
        this.x2 = x2;
        this.y2 = y2;
        this.x3 = x3;
        this.y3 = y3;

        // Taken from the diagonal ends only, so after rotateBy these are the rotated diagonal's
        // components rather than width and height.
        this.deltaX = x1 - x0;
        this.deltaY = y1 - y0;
    }


    /**
     * Rotates the min corner by minus angle degrees about the center, then reflects it through the
     * center for the other diagonal end; e.g. (0,0,4,2) at 90 gives about (1,3) and (3,-1). The
     * remaining corners are the axis-aligned ones of that diagonal.
     */
    public static RotatedRectangle rotatedFromBounds(double minX, double minY, double maxX, double maxY, double angle) {
        double cx = minX + (maxX - minX) / 2;
        double cy = minY + (maxY - minY) / 2;

        Point2D pt = new Point2D.Double(minX, minY);

        double angleInRad = Math.toRadians(angle);
        AffineTransform transform = AffineTransform.getRotateInstance(-angleInRad, cx, cy);
        Point2D rpt = transform.transform(pt, null);

        double x0 = rpt.getX();
        double y0 = rpt.getY();
        double x1 = x0 + (cx - x0) * 2;
        double y1 = y0 + (cy - y0) * 2;

        return new RotatedRectangle(x0, y0, x1, y1, cx, cy);
    }

    /**
     * Runs the same steps as rotatedFromBounds, so the same inputs give the same result.
     */
    public static RotatedRectangle rotatedBoundsOf(double minX, double minY,
                                                   double maxX, double maxY, double angle) {
        double cx = minX + (maxX - minX) / 2;
        double cy = minY + (maxY - minY) / 2;

        Point2D pt = new Point2D.Double(minX, minY);

        double angleInRad = Math.toRadians(angle);
        AffineTransform transform = AffineTransform.getRotateInstance(-angleInRad, cx, cy);
        Point2D rpt = transform.transform(pt, null);

        double x1 = rpt.getX();
        double y1 = rpt.getY();

        return new RotatedRectangle(x1, y1, x1 + (cx - x1) * 2, y1 + (cy - y1) * 2, cx, cy);
    }

    /**
     * 给定一个矩形，以其中心点为旋转中心，返回其旋转后的边界
     */
    public static RotatedRectangle rotateBy(RotatedRectangle shape, double angle) {
        // Create a geometric transform
        Point2D p1 = new Point2D.Double(shape.x0, shape.y0);
        Point2D p2 = new Point2D.Double(shape.x2, shape.y2);
        Point2D p3 = new Point2D.Double(shape.x3, shape.y3);
        Point2D p4 = new Point2D.Double(shape.x1, shape.y1);


        double angleInRad = Math.toRadians(angle);
        // Uses plus angle, the opposite sign of the factories; e.g. center (2,1) at 90 moves (0,0)
        // to about (3,-1) and (4,2) to about (1,3).
        AffineTransform transform = AffineTransform.getRotateInstance(angleInRad, shape.centerX, shape.centerY);
        Point2D rp1 = transform.transform(p1, null);
        Point2D rp2 = transform.transform(p2, null);
        Point2D rp3 = transform.transform(p3, null);
        Point2D rp4 = transform.transform(p4, null);

        return new RotatedRectangle(rp1.getX(), rp1.getY(), rp4.getX(), rp4.getY(),
                shape.centerX, shape.centerY, rp2.getX(), rp2.getY(), rp3.getX(), rp3.getY());
    }
}
