/*
 * Evaluates a bicubic polynomial, the sum of a[i][j]·u^i·v^j over the unit square, from 16
 * row-major coefficients. On request, the constructor also scales the coefficients by their
 * exponent factors into five arrays. It passes each array, with this surface, to a separate
 * BinaryDoubleOp for the u, v, uu, vv and uv partials; otherwise those getters return null. apply
 * checks the range, builds power vectors and sums them through bilinear.
 */
package unnamed;

// Bicubic polynomial on the unit square, with optional functions for its first and second partial derivatives.
public class BicubicSurface implements BinaryDoubleOp
{
   private final BinaryDoubleOp duu;
   private final BinaryDoubleOp dvv;
   private static final short SIZE = 4;
   private final BinaryDoubleOp dv;
   private final BinaryDoubleOp du;
   private final double[][] coefficients = new double[SIZE][SIZE];
   private final BinaryDoubleOp duv;

   public BicubicSurface(double[] params)
   {
      this(params, false);
   }

   public BicubicSurface(double[] coefficients, boolean generateFirstAndSecondDerivatives)
   {
      for (int i = 0; i < SIZE; ++i)
      {
         for (int j = 0; j < SIZE; ++j)
         {
            // Row-major order: the coefficient of u^i v^j sits at i*4+j, so the array needs at
            // least 16 entries and any later entries are ignored.
            this.coefficients[i][j] = coefficients[i * SIZE + j];
         }
      }
      if (generateFirstAndSecondDerivatives)
      {
         double[][] u = new double[SIZE][SIZE];
         double[][] v = new double[SIZE][SIZE];
         double[][] uu = new double[SIZE][SIZE];
         double[][] vv = new double[SIZE][SIZE];
         double[][] uv = new double[SIZE][SIZE];

         for (int i = 0; i < SIZE; ++i)
         {
            for (int j = 0; j < SIZE; ++j)
            {
               // Exponent factors, worked for a[3][2]=1: u gets 3, v gets 2, uu gets 2*3=6, vv
               // gets 1*2=2, uv gets 2*3=6; a term whose exponent factor is zero becomes 0.
               double aij = this.coefficients[i][j];
               u[i][j] = i * aij;
               v[i][j] = j * aij;
               uu[i][j] = (i - 1) * u[i][j];
               vv[i][j] = (j - 1) * v[i][j];
               uv[i][j] = j * u[i][j];



            }
         }
         this.du = new WeightedBasis(this, u);
         this.dv = new BicubicFunction(this, v);
         this.duu = new CubicEvaluator(this, uu);
         this.dvv = new VVDerivative(this, vv);
         this.duv = new BicubicFunction2(this, uv);
      }
      else
      {
         this.du = null;
         this.dv = null;
         this.duu = null;
         this.dvv = null;
         this.duv = null;
      }
   }

   public BinaryDoubleOp getDuu()
   {
      return this.duu;
   }

   public double apply(double u, double v)
   {
      // The bounds 0 and 1 themselves are accepted; anything outside throws RangeException before
      // any arithmetic.
      if (u < 0 || u > 1)
      {
         throw new RangeException(u, 0, 1);
      }
      if (v < 0 || v > 1)
      {
         throw new RangeException(v, 0, 1);
      }
      double u2 = u * u;
      double u3 = u2 * u;
      double us[] = {1, u, u2, u3};
      double v2 = v * v;
      double v3 = v2 * v;
      double vs[] = {1, v, v2, v3};
      return(this.bilinear(us, vs, this.coefficients));
   }

   public BinaryDoubleOp getDuv()
   {
      return this.duv;
   }

   public BinaryDoubleOp getDvv()
   {
      return this.dvv;
   }

   public BinaryDoubleOp getDu()
   {
      return this.du;
   }

   /**
    * Sums a[i][j]*fu[i]*fv[j] over all 16 index pairs; with only a[1][0]=2, u=0.5 and v=1 the
    * result is 2*0.5*1=1.0.
    */
   private double bilinear(double[] fu, double[] fv, double[][] a)
   {
      double total = 0;
      for (int i = 0; i < BicubicSurface.SIZE; ++i)
      {
         for (int j = 0; j < BicubicSurface.SIZE; ++j)
         {
            total += a[i][j] * fu[i] * fv[j];
         }
      }
      return total;
   }

   public BinaryDoubleOp getDv()
   {
      return this.dv;
   }

   /**
    * Runs the private sum on caller-supplied vectors and coefficients, ignoring the surface's own
    * coefficients; evaluateWith below does exactly the same.
    */
   public static double evaluate(BicubicSurface surface, double[] fu, double[] fv, double[][] a)
   {
      return surface.bilinear(fu, fv, a);
   }

   public static double evaluateWith(BicubicSurface surface, double[] fu, double[] fv, double[][] a)
   {
      return surface.bilinear(fu, fv, a);
   }

}
