package unnamed;

/**
 * Base class for limits functions. This class is used to create specific
 * classes for float arrays.
 *
 */
public abstract class FloatFilter extends AbstractConvolutionFilter {

   /**
    * Calculates the limits along a row of float values.
    *
    * @param src Input array.
    * @param srcOff
    * @param srcStep
    * @param srcNum
    * @param out Output array.
    * @param destOff
    * @param destStep
    * @param filter
    * @param center
    * @param period
    */
   public abstract void liftForward(float[] src, int srcOff, int srcStep, int srcNum,
                               float[] out, int destOff, int destStep,
                               float[] filter, int center, int period);

   /**
    * Convolves a row of float values.
    *
    * @param src Input array.
    * @param srcOff
    * @param srcStep
    * @param srcNum
    * @param out Output array.
    * @param destOff
    * @param destStep
    * @param filter
    * @param center
    * @param period
    */
   public abstract void liftInverse(float[] src, int srcOff, int srcStep, int srcNum,
                                float[] out, int destOff, int destStep,
                                float[] filter, int center, int period);

   /**
    * Returns the flags of this filter.
    *
    * @return 4
    */
   @Override
public int getFlags() {
      return 4;
   }

   @Override
public void apply(Object obj0, int srcOff, int srcStep, int srcNum, Object out,
           int destOff, int destStep, Object filter, int center, int period) {
      liftForward((float[]) obj0, srcOff, srcStep, srcNum,
            (float[]) out, destOff, destStep,
            (float[]) filter, center, period);
   }

   @Override
public void applyDefault(Object obj0, int srcOff, int srcStep, int srcNum, Object out,
                int destOff, int destStep, Object filter, int center, int twoToOverIter) {
      liftInverse((float[]) obj0, srcOff, srcStep, srcNum,
              (float[]) out, destOff, destStep,
              (float[]) filter, center, twoToOverIter);
   }
}
