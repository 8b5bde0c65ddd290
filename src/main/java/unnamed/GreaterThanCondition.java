/*
 * Numeric condition that passes only values strictly above threshold.
 */
package unnamed;

public final class GreaterThanCondition extends NumericCondition {
    
    public final double threshold;

    public boolean test(double data) {
        // With threshold 5, test(5) is false; NaN is always false.
        return data > threshold;
    }


    public GreaterThanCondition(double threshold) {
        this.threshold = threshold;
    }
}
