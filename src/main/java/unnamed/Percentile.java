package unnamed;

/**
 * Returns the k-th largest or the k-th smallest value of a data argument.
 */
public final class Percentile extends TwoArgFunction {

    private final boolean biasCorrected;

    /**
     * Creates a new instance.
     * 
     * @param biasCorrected <code>true</code> to return the k-th largest value,
     *                      <code>false</code> for the k-th smallest
     */
    public Percentile(boolean biasCorrected) {
        
        super();
        this.biasCorrected = biasCorrected;
    }
    
    public Value applyBinary(int srcRow, int srcCol,  Value dataArg, Value percentileArg) {
        double perc;
        try {
            Value percentileArg2 
                = FunctionUtils.getSingleValue(percentileArg, srcRow, srcCol);
            perc = FunctionUtils.coerceValueToDouble(percentileArg2);
        } catch (ErrorCodeException e) {
            return TypeCode4.FIFTEEN;
        }
        if (perc < 1) {
            return TypeCode4.THIRTY_SIX;
        }
        int kthSmallest = (int) Math.ceil(perc);
        
        double result;
        try {
            double[] d = ValueCollector.collectValues(dataArg);
            if (kthSmallest > d.length) {
                return TypeCode4.THIRTY_SIX;
            }
            
            if(biasCorrected) {
                result = Statistics.nthLargest(d, kthSmallest);
            } else {
                result  = Statistics.nthSmallest(d, kthSmallest);
            }
            AbstractFunction.checkFinite(result);
        } catch (ErrorCodeException e) {
            return e.getErrorCode();
        }
        return new NumberValue(result);
    }
}
