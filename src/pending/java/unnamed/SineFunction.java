package unnamed;

public final class SineFunction extends MathFunction {

	@Override
	public double compute(double d) {
		return Math.sin(d);
	}

}
