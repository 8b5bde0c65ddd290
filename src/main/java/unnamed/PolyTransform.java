/*
 * Maps a latitude and longitude to a 3D point. The radius is the sum of four terms, each a sine or
 * cosine of a scaled angle raised to a power. getStart and getEnd give a range from pi to about 2
 * pi.
 */
package unnamed;

public class PolyTransform implements Interpolator3 {
   public float[] coefficients;

   public PolyTransform(float[] coeff) {
      coefficients = coeff;
   }

   public int reverseIndex(int i) {
      return i;
   }

   @Override
   public float getEnd() {
      return 6.2831855F;
   }

   @Override
   public float getStart() {
      return (float) Math.PI;
   }

   @Override
   public Vector33 interpolate(Vector33 vec, float lat, float lon) {
      // Needs at least eight coefficients, used as (scale, exponent) pairs. With all eight set to
      // 1, rad = sin lon + cos lon + sin lat + cos lat.
      float rad = (float) ((float) ((float) ((float) (
            0 +Math.pow(MathUtil.sinFloat(coefficients[0] * lon), coefficients[1]))
            +Math.pow(MathUtil.cosFloat(coefficients[2] * lon), coefficients[3]))
            +Math.pow(MathUtil.sinFloat(coefficients[4] * lat), coefficients[5]))
            +Math.pow(MathUtil.cosFloat(coefficients[6] * lat), coefficients[7]));
      float sinlon = MathUtil.sinFloat(lon);
      vec.x = rad * sinlon * MathUtil.cosFloat(lat);
      vec.y = rad * MathUtil.cosFloat(lon);
      vec.z = rad * sinlon * MathUtil.sinFloat(lat);

      return vec;
   }

   @Override
   public int getValue(int i) {
      return i;
   }
}
