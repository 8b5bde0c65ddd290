package unnamed;

/**
 * 
 * Function for computing the arcsine (inverse sine) 
 * of input data items.
 *
 */
public final class ArcSineFunction extends UnaryFunction2 {
    
    @Override
    public double compute(double n) {
        return Math.asin(n);
    }
}
