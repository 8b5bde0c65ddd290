package unnamed;

public final class MaxAggregate extends NumericAggregator {
    @Override
    public double aggregate(double[] values) {
        return values.length > 0 ? IntMath.max(values) : 0.0;
    }
}
