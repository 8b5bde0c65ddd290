package unnamed;

/**
 * Applies a chain of UnaryDoubleFunctions, from the last to the first.
 */
public final class ChainedTransform implements UnaryDoubleFunction {
    public final UnaryDoubleFunction[] transforms;

    
    @Override
    public double evaluate(double v) {
        double result = v;
        for (int i = transforms.length-1; i>=0; i--) {
        	result =  transforms[i].evaluate(result);
        }
        return result;
    }

    public ChainedTransform(UnaryDoubleFunction[] transforms) {
        this.transforms =  transforms;
    }
}
