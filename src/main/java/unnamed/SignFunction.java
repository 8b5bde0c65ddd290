package unnamed;

public final class SignFunction extends UnaryFunction2 {

    @Override
    public double compute(double value) {
        return Math.signum(value);
    }
}
