package unnamed;

// Interpolates a value and its derivatives from evenly spaced samples of a source
public class Sampler implements InterpolatingSource {

    public final BoundedPolynomialModel model;
    public final SampleSource source;

    public Sampler(BoundedPolynomialModel model, SampleSource source) {
        this.model = model;
        this.source = source;
    }

    @Override
    public DerivativeValue[] interpolate(DerivativeValue cursor) throws ArithmeticError {
        DerivativeValue[] sample = null;

        if(cursor.getOrder() >= BoundedPolynomialModel.orderOf(model)) {
            throw new NumericInterval(cursor.getOrder(),
                    BoundedPolynomialModel.orderOf(model), false);
        }

        double rate, firstTime;

        // Clamp the cursor into the sampled range, then step back to the first sample
        rate = MathUtils.min(cursor.getValue(), BoundedPolynomialModel.upperBoundOf(model));
        rate = MathUtils.max(rate, BoundedPolynomialModel.lowerBoundOf(model));
        firstTime = rate - BoundedPolynomialModel.spreadOf(model);

        double[][] value = null;
        double[] internsecCoord;
        // Gather up the samples to interpolate, each row a component, each column a sample
        for(int i = 0; i < BoundedPolynomialModel.orderOf(model); ++ i) {
            internsecCoord = source.valuesAt(firstTime + i * BoundedPolynomialModel.stepOf(model));
            if(i == 0) {
                value = new double[internsecCoord.length][BoundedPolynomialModel.orderOf(model)];
            }

            for(int j = 0; j < internsecCoord.length; ++ j) {
                value[j][i] = internsecCoord[j];
            }
        }

        sample = new DerivativeValue[value.length];
        for(int i = 0; i < sample.length; ++ i) {
            sample[i] = BoundedPolynomialModel.interpolateWith(model, cursor, firstTime, value[i]);
        }

        return sample;
    }

    @Override
    public double[] sample(double time) throws ArithmeticError {
        return source.valuesAt(time);
    }
}
