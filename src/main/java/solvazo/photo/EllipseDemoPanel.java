/*
 * Swing demo that draws an ellipse rotated by a spinner angle, the axis-aligned rectangle that
 * bounds it, and a second ellipse sized from that rectangle. main builds the frame and places the
 * static spinner and readout label in a control panel. On each repaint, paint reads the spinner,
 * computes the rectangle's width and height in closed form, passes them to computeExtents and
 * shows the result in the label. solveAxes runs the same bounding-box formulas inside an iteration
 * that adjusts axis lengths toward given extents.
 */
package solvazo.photo;

import unnamed.SubsamplingFilter;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Point2D;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

import unnamed.PrioritizedValue;

public class EllipseDemoPanel extends JPanel {
   /**
    * Static so that main can place it in the control panel while paint reads the current angle
    * from it; the model starts at 20 and allows whole degrees from -180 to 180.
    */
   static JSpinner angleSpinner = new JSpinner(new SpinnerNumberModel(20, -180, 180, 1));
    private static final int DEFAULT_SIZE = 100;
     static JLabel readoutLabel = new JLabel();

    private static final double EPSILON = 1e-8;

    public static void main(String[] args) {
        final EllipseDemoPanel panel = new EllipseDemoPanel();

        JFrame frame = new JFrame(SubsamplingFilter.j(""));

        frame.setSize(800, 600);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setLocationRelativeTo(null);

        frame.getContentPane().setLayout(new BorderLayout());
        frame.getContentPane().add(panel, PrioritizedValue.decodeXor(""));

        angleSpinner.addChangeListener(new RepaintListener(panel));
        JPanel control = new JPanel(new BorderLayout(10, 10));
        control.setBorder(BorderFactory.createEmptyBorder(20, 20, 20, 20));
        control.add(angleSpinner, SubsamplingFilter.j(""));
        control.add(readoutLabel, PrioritizedValue.decodeXor(""));
        frame.getContentPane().add(control, SubsamplingFilter.j(""));

        frame.setVisible(true);
    }

    @Override
    public void paint(Graphics g) {
        super.paint(g);

        Graphics2D g2 = (Graphics2D) g;
        // Semi-axes of the blue ellipse in pixels: 200 along its rotated x axis and 100 along its
        // rotated y axis.
        int a = 100 * 2;
        int b = 50 * 2;

        int angle = (Integer) angleSpinner.getValue();
        double angleInRadians = Math.toRadians(angle);

        // K and L are tan t at the ellipse parameter t where the rotated x and y coordinates peak.
        // Setting the derivative of a*cos t*cos θ - b*sin t*sin θ to zero gives -b*tan θ/a, and
        // doing the same for a*cos t*sin θ + b*sin t*cos θ gives b*cot θ/a. At 0 degrees L divides
        // by sin 0 and becomes infinite, and atan turns that into π/2.
        double K = -b * Math.tan(angleInRadians) / a;
        double L = b * (Math.cos(angleInRadians) / Math.sin(angleInRadians)) / a;
        double atanK = Math.atan(K);
        double atanL = Math.atan(L);
        // sx and sy are twice those peak coordinates, that is, the full width and height of the
        // bounding rectangle; at 0 degrees, atan(K) is 0 and atan(L) is π/2, giving sx = 400 and
        // sy = 200.
        double sx = 2 * (a * Math.cos(atanK) * Math.cos(angleInRadians) - b * Math.sin(atanK) * Math.sin(angleInRadians));
        double sy = 2 * (b * Math.sin(atanL) * Math.cos(angleInRadians) + a * Math.cos(atanL) * Math.sin(angleInRadians));

        // At 0 degrees computeExtents turns 400 by 200 into 200 and 100, so the black ellipse
        // lands exactly on the blue one.
        double[] xy = computeExtents(sx, sy, angle);
        Point2D.Double solution = new Point2D.Double(xy[0], xy[1]);
        System.out.printf(PrioritizedValue.decodeXor(""),solution.x, solution.y);

        double robustX = solution.x;
        double robustY = solution.y;

        readoutLabel.setText( ""+robustX+""+robustY);


        g2.setColor(Color.BLUE);
        // Rotating about the panel centre draws the ellipse at the spinner angle; the inverse
        // rotation right after restores the transform so the rectangle below stays axis-aligned.
        g2.rotate(angleInRadians, this.getWidth() / 2, this.getHeight() / 2);
        Ellipse2D ellipse = new Ellipse2D.Double(this.getWidth() / 2 - a, this.getHeight() / 2 - b, a * 2, b * 2);
        g2.draw(ellipse);
        g2.rotate(-angleInRadians, this.getWidth() / 2, this.getHeight() / 2);
        //draw retangle
        g2.setColor(Color.PINK);
        g2.drawRect((int) ((this.getWidth() - sx) / 2), (int) ((this.getHeight() - sy) / 2), (int) sx, (int) sy);
        //draw elipse again
        g2.setColor(Color.BLACK);
        g2.rotate(angleInRadians, this.getWidth() / 2, this.getHeight() / 2);
        ellipse = new Ellipse2D.Double(this.getWidth() / 2 - robustX, this.getHeight() / 2 - robustY, robustX * 2, robustY * 2);
        g2.draw(ellipse);
        g2.rotate(-angleInRadians, this.getWidth() / 2, this.getHeight() / 2);

    }

    /**
     * Solve a system of equations such that the resulting a and b
     * values yield an ellipse with the given x and y extents (i.e.,
     * widths of the bounding retangles) at the specified rotation angle.
     *
     * @param angle   the ellipse's rotation angle in degrees
     *
     * @return a Point2D holding a and b values
     */

    public static Point2D.Double solveAxes(double xextent, double yextent,
                                           double angle) {
        if (angle == 45) {
            return new Point2D.Double(xextent / 2, yextent / 4);
        }

        angle = Math.toRadians(angle);
        double epsilone = 1e-6;
        int maxi = 100;

        double biga = Math.max(xextent, yextent) / 2;
        double bigb = Math.min(xextent, yextent) / 2;

        // Each pass recomputes the box size for the current guess with the same formulas as paint
        // and stops once both residuals are under 1e-6. Otherwise it shifts biga and bigb by the
        // residuals weighted with the per-axis terms and halved. After 100 passes the last guess
        // is returned whether or not it met the tolerance.
        for (int i = 0; i < maxi; i++) {
            double K = -bigb * Math.tan(angle) / biga;
            double L = bigb * (Math.cos(angle) / Math.sin(angle)) / biga;
            double atanK = Math.atan(K);
            double atanL = Math.atan(L);

            double sx = 2 * (biga * Math.cos(atanK) * Math.cos(angle) - bigb * Math.sin(atanK) * Math.sin(angle));
            double sy = 2 * (bigb * Math.sin(atanL) * Math.cos(angle) + biga * Math.cos(atanL) * Math.sin(angle));

            double ex = xextent - sx;
            double ey = yextent - sy;
            if (Math.abs(ex) < epsilone && Math.abs(ey) < epsilone) break;

            double cosK = Math.cos(atanK) * Math.cos(angle);
            double sinK = Math.sin(atanK) * Math.sin(angle);

            double cosL = Math.cos(atanL) * Math.sin(angle);
            double sinL = Math.sin(atanL) * Math.cos(angle);

            double dsx_da = cosK;
            double dsx_db = -sinK;

            double dsy_da = cosL;
            double dsy_db = sinL;

            double da = (ex * dsx_da - ey * dsy_da) / 2;
            double db = (ex * dsx_db + ey * dsy_db) / 2;

            biga += da;
            bigb += db;
        }

        return new Point2D.Double(biga, bigb);
    }

    public static double[] computeExtents(double ellipseWidth, double ellipseHeight, double rotationAngle) {
        // Convert the rotation angle to radians
        double angle = Math.toRadians(rotationAngle);

        // Calculate the sine, cosine, and tangent of the angle
        double sin = Math.sin(angle);
        double cos = Math.cos(angle);
        double tan = Math.tan(angle);

        // Calculate the extents
        double a = ellipseWidth / 2;
        double b = ellipseHeight / 2;
        // The denominator simplifies to cos(2θ)/cos²θ. It falls toward zero as the angle nears 45
        // degrees and is negative between 45 and 135 degrees, where Math.sqrt yields NaN. At 0
        // degrees it is 1, and x equals a.
        double x = Math.sqrt((a * a * cos * cos + b * b * sin * sin) / (cos * cos - tan * tan * sin * sin));
        // y keeps the input height-to-width ratio, so for 400 by 200 inputs y is half of x.
        double y = b * x / a;

        // Return the extents as an array
        return new double[]{x, y};
    }
}
