/*
 * Fits a cubic spline through count+1 equally spaced values and returns count segments, each
 * running over a local parameter from 0 to 1. The slopes at the points come from a tridiagonal
 * system, with diagonal 2 at both ends and 4 inside, solved by forward elimination and back
 * substitution.
 */
package unnamed;

public class CubicSplineSolver {
  private CubicSplineSolver() {}

  public static final CubicSegment[] computeSplineSegments(
      int count,
      float[] values) {
    // values needs at least count+1 entries, and count must be at least 1.
    float[] cVals = new float[count + 1];
    float[] dVals = new float[count + 1];
    float[] bVals = new float[count + 1];
    CubicSegment[] curvePoints =
        new CubicSegment[count + 0];
    cVals[0] = 0.5F;

    int i;
    for (i = 1; i < count; ++i) {
      cVals[i] = 1.0F / (4.0F - cVals[i - 1]);
    }

    cVals[count] = 1.0F / (2.0F - cVals[count - 1]);
    dVals[0] = 3.0F * (values[1] - values[0]) * cVals[0];

    for (i = 1; i < count; ++i) {
      dVals[i] = (3.0F * (values[i + 1] - values[i - 1]) - dVals[i - 1])
          * cVals[i];
    }

    dVals[count] =
        (3.0F * (values[count] - values[count - 1])
        - dVals[count - 1]) * cVals[count];
    bVals[count] = dVals[count];

    for (i = count - 1; i >= 0; --i) {
      bVals[i] = dVals[i] - cVals[i] * bVals[i + 1];
    }

    for (i = 0; i < count; ++i) {
      float y0 = values[i + 0];
      float y1 = values[i + 1];
      float k0 = bVals[i + 0];
      float k1 = bVals[i + 1];
      float a = y0;
      float b = k0;
      // These coefficients make the cubic pass through y0 and y1 with slopes k0 and k1 at t 0 and
      // 1; for example, y0 0, y1 1 and both slopes 1 give c 0 and d 0, the straight line t.
      float c = 3.0F * (y1 - y0) - 2.0F * k0 - k1;
      float d = 2.0F * (y0 - y1) + k0 + k1;
      CubicSegment seg = new CubicSegment(a, b, c, d);
      curvePoints[i] = seg;
    }

    return curvePoints;
  }
}
