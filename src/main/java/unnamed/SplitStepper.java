/*
 * Adapts a second-order system to a first-order system of twice its dimension. The first half of y
 * goes in as position and the second half as momentum. yDot gets the momentum half copied back,
 * followed by what compute writes into scratch.
 */
package unnamed;

public class SplitStepper implements Kernel2 {
	private final SecondOrderSystem stepper;
	private final int half;
	/**
	 * Buffers reused on every call, so evaluate allocates no arrays.
	 */
	private final double[] scratch, position, momentum;

	public SplitStepper(SecondOrderSystem stepper) {
		this.stepper = stepper;
		this.half = stepper.getDimension();
		this.position = new double[half];
		this.momentum = new double[half];
		this.scratch = new double[half];
	}

	@Override public int size() {
		return half * 2;
	}

	/**
	 * y and yDot must each hold at least 2 * half entries; the copies index both halves.
	 */
	@Override public void evaluate(double t, double[] y, double[] yDot) {
		System.arraycopy(y, 0, this.position, 0, this.half);
		System.arraycopy(y, this.half, this.momentum, 0, this.half);

		this.stepper.compute(t, this.position, this.momentum, this.scratch);

		System.arraycopy(this.momentum, 0, yDot, 0, this.half);
		System.arraycopy(this.scratch, 0, yDot, this.half, this.half);
	}
}
