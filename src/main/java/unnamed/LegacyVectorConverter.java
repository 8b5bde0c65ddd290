/*
 * Turns the basis's vector into a double array: SinusoidFit computes sinusoid coefficients, which
 * convert then processes with a fresh Sinusoid.Parametric.
 */
package unnamed;

@Deprecated
public class LegacyVectorConverter extends Basis<Sinusoid.Parametric> {
   public double[] toDoubleArray() {
      SinusoidFit vf = new SinusoidFit(this.getVector());
      double[] coeff = vf.getCoefficients();
      return this.transform(coeff);
   }

   public double[] transform(double[] k) {
      return this.convert(new Sinusoid.Parametric(), k);
   }

   public LegacyVectorConverter(ConverterContext converter) {
      super(converter);
   }
}
