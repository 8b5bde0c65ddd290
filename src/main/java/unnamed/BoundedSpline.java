package unnamed;

/**
 * Spline that reports a point as inside only when it lies within the inner
 * bounds of its grid, leaving out the first and last entry on each axis.
 */
public class BoundedSpline extends TricubicSpline {
    public final TricubicInterpolator owner;

    public BoundedSpline(TricubicInterpolator owner, double[] x, double[] y, double[] z,
            double[][][] f, double[][][] fx, double[][][] fy, double[][][] fz, 
            double[][][] fxy, double[][][] fxz, double[][][] fyx, double[][][] fyz, 
            double[] xBounds, double[]yBounds, double[] zBounds)
    {
        super(x,y,z,f,fx,fy,fz,fxy,fxz,fyx,fyz);
        this.owner = owner;
        this.xBounds = xBounds;
        this.yBounds = yBounds;
        this.zBounds = zBounds;
    }

    public final double[] xBounds, yBounds, zBounds;

    @Override
    public boolean contains(double x, double y, double z) {
        if (x < xBounds[1] || x > xBounds[xBounds.length-2] ||
            y < yBounds[1] || y > yBounds[yBounds.length-2] ||
            z < zBounds[1] || z > zBounds[zBounds.length-2])
        {
            return false;
        }
        
        return true;
    }
}
