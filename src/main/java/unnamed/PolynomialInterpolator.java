/*
 * Interpolates sample points with the polynomial, of degree one less than the point count, that
 * passes through all of them. The constructor copies the inputs, sorts the copies by x when they
 * are not increasing, and then checks them with spacing. evaluate runs Neville's algorithm on
 * those stored arrays. getCoefficients expands the power-basis coefficients once, on its first
 * call, through computeCoefficients.
 */
package unnamed;

public class PolynomialInterpolator implements UnaryDoubleFunction {

   private final double[] xValues;
   private final double[] yValues;
   /**
    * Stored in ascending powers, so coefficients[k] multiplies x^k; the field stays null until
    * computeCoefficients runs.
    */
   private double[] coefficients;
   
   private boolean initialized;
   

   public double[] getXValues() {
      final double[] values = new double[xValues.length];
      System.arraycopy(xValues, 0, values, 0, xValues.length);
      return values;
   }

   /** Expands the Lagrange form of the polynomial into its power-basis coefficients. */
   public void computeCoefficients() {
      final int n = getDegree() + 1;
      coefficients = new double[n];
      for (int i = 0; i < n; i++) coefficients[i] = 0.0;
      
      // The first loop builds c as the coefficients of (x - x0)(x - x1)...(x - x[n-1]) in
      // ascending powers; for x = {1, 2} it gives c = {2, -3, 1}, that is x^2 - 3x + 2.
      final double[] c = new double[n + 1];
      c[0] = 1.0;
      final double[] d = new double[n];
      for (int i = 0; i < n; i++) {
         for (int k = i; k > 0; k--) {
            c[k] = c[k - 1] - c[k] * xValues[i];
         }
         c[0] *= -xValues[i];
         c[i+1] = 1.0;
      }

      for (int i = 0; i < n; i++) {
         double t = 1.0;
         for (int j = 0; j < n; j++) {
            if (i != j) t *= xValues[i] - xValues[j];
         }
         // t is y_i divided by the product of (x_i - x_j) over all j != i, which is the scale of
         // the i-th Lagrange term.
         t = yValues[i] / t;
         // Divides c synthetically by (x - x_i) to get the i-th Lagrange numerator in d; with c =
         // {2, -3, 1} and x_i = 1 this gives d = {-2, 1}, that is x - 2.
         d[n - 1] = c[n];
         coefficients[n - 1] += t * d[n-1];
         for (int k = n - 2; k >= 0; k--) {
            d[k] = c[k + 1] + d[k + 1] * xValues[i];
            coefficients[k] += t * d[k];
         }
      }
      
      initialized = true;
   }


   @Override
   public double evaluate(final double v) {
      return neville(xValues, yValues, v);
   }


   public static double interpolate(final double x[], final double y[], final double v) throws DimensionMismatchException, AbstractSampler, DimensionMismatchException2 {
      // Increasing input is used as given. Otherwise sorted copies are made, so the caller's
      // arrays keep their order, and the second check, with spacing, acts only through any
      // exception it throws.
      if (checkInputs(x, y, false)) return neville(x, y, v);

      final double[] sx = new double[x.length];
      final double[] sy = new double[y.length];
      System.arraycopy(x, 0, sx, 0, x.length);
      System.arraycopy(y, 0, sy, 0, y.length);
      
      MathArrayUtils.sortInPlace(sx, new double[][]{sy});
      checkInputs(sx, sy, true);
      
      return neville(sx, sy, v);
   }
   

   public PolynomialInterpolator(final double[] x, final double[] y) throws DimensionMismatchException, AbstractSampler, DimensionMismatchException2 {
      xValues = new double[x.length];
      yValues = new double[y.length];
      System.arraycopy(x, 0, xValues, 0, x.length);
      System.arraycopy(y, 0, yValues, 0, y.length);  
      
      initialized = false;
      
      if (!checkInputs(x, y, false)) {
         MathArrayUtils.sortInPlace(xValues, new double[][]{yValues});
         checkInputs(xValues, yValues, true);
      }
   }
   


   public static boolean checkInputs(final double x[], final double[] y, final boolean doSpacingCheck) throws DimensionMismatchException, AbstractSampler, DimensionMismatchException2 {
      
      if (x.length != y.length) {
         throw new DimensionMismatchException(x.length, y.length);
      }

      if (x.length < 2) {
         throw new AbstractSampler(LocalizedFormats.TOO_FEW_POINTS, 2, x.length, true);
      }

      return MathArrayUtils.checkOrder(x, SortOrder.INCREASING, true, doSpacingCheck);
   }
   
   public double[] getYValues() {
      final double[] values = new double[yValues.length];
      System.arraycopy(yValues, 0, values, 0, yValues.length);
      return values;
   }
   
   public double[] getCoefficients() {
      if (!initialized) computeCoefficients();
      final double[] values = new double[coefficients.length];
      System.arraycopy(coefficients, 0, values, 0, coefficients.length);
      return values;
   }
   
   /** Neville's algorithm, starting from the sample closest to {@code v}. */
   private static double neville(final double[] xv, final double[] yv, final double v) {
      int m = 0;
      final int n = xv.length;
      final double[] q = new double[n];
      final double[] dp = new double[n];
      
      double d = Double.POSITIVE_INFINITY;
      for (int i = 0; i < n; i++) {
         q[i] = yv[i];
         dp[i] = yv[i];
         final double d1 = MathUtils.abs(v - xv[i]);
         if (d1 < d) {
            m = i;
            d = d1;
         }
      }
      
      double result = yv[m];
      for (int i = 1; i < n; i++) {
         for (int j = 0; j < n - i; j++) {
            final double dx1 = xv[j] - v;
            final double dx2 = xv[i + j] - v;
            final double cd = xv[j] - xv[i + j];
            final double q1 = (q[j + 1] - dp[j]) / cd;
            q[j] = dx1 * q1;
            dp[j] = dx2 * q1;
         }
         
         // Each round either adds q[m], or steps m down and adds dp[m], so the path stays near the
         // middle of the shrinking table; for n = 3 and m = 1 it adds q[1] in round 1 and then
         // dp[0] in round 2.
         if (m < 0.5 * (n - i + 1)) {
            result += q[m];
         } else {
            m--;
            result += dp[m];
         }
      }
      
      return result;
   }
   
   public int getDegree() {
      return xValues.length - 1;
   }
}
