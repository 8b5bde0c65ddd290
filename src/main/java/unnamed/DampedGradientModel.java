/*
 * Extends a gradient model state with a polynomial in scaled time: one linear weight per component
 * plus a basis matrix whose rows hold coefficients for time squared, cubed and higher. accumulate
 * evaluates that polynomial, adds it to the base values and fills the derivative array. configure
 * and readExternal both finish by calling update. Serialization writes the base state, scale and
 * offset, then the weights and the basis, each behind a presence flag.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Arrays;

public class DampedGradientModel extends GradientModelState {
	private static final long SERIAL_VERSION = -7179861704951334960L;

	private double[] weights;

	/**
	 * Per-component polynomial increment from the last evaluation, sized to the value count in
	 * initialize or readExternal.
	 */
	public double[] gradient;

	private double offset;
	private double scale;

	private CoefficientMatrix basis;

	public DampedGradientModel() {
	}

	@Override
	public VectorState copy() {
		return new DampedGradientModel(this);
	}

	public double[] getGradient() throws ArgumentException {
		validate();
		return gradient;
	}

	public void configure(double offset, double scale, double[] weights, CoefficientMatrix basis) {
		this.offset = offset;
		this.scale = scale;
		this.weights = weights;
		this.basis = basis;
		// Runs only after all four fields are assigned, so update sees the new offset, scale,
		// weights and basis together.
		update(getCurrentTime());
	}

	public DampedGradientModel(DampedGradientModel state) {
		super(state);
		this.scale = state.scale;
		this.offset = state.offset;
		if (state.weights != null) this.weights = state.weights.clone();
		if (state.basis != null) this.basis = new CoefficientMatrix(state.basis.getData(), true);
		if (state.gradient != null) this.gradient = state.gradient.clone();
	}

	public void rescale(double scale) {
		// Going from scale 2 to 4 gives f = 2; since scaled time halves, weights double and row 0
		// (time squared) is multiplied by 4, leaving every term unchanged.
		double f = scale / this.scale;
		for (int i = 0; i < weights.length; i++)
			weights[i] *= f;
		double[][] basis = this.basis.getData();
		// row i of the basis scales with f to the power i + 2
		double g = f;
		for (int i = 0; i < basis.length; i++) {
			g *= f;
			double[] bi = basis[i];
			for (int j = 0; j < bi.length; j++)
				bi[j] *= g;
		}
		this.scale = scale;
	}

	@Override
	public void accumulate(double t, double v) {
		// Time is measured from offset and divided by scale; both arrays are cleared because every
		// term below is added into them.
		double time0 = currentTime - offset;
		double time = time0 / scale;
		Arrays.fill(gradient, 0);
		Arrays.fill(derivatives, 0);

		// polynomial terms of order 2 and up
		double[][] data = basis.getData();
		// Row k multiplies time to the power k + 2, and derivatives collects power times term,
		// that is, scaled time times the term's slope.
		for (int k = data.length - 1; k >= 0; k--) {
			int odd = k + 2;
			double[] bi = data[k];
			double theta = MathFunctions.pow(time, odd);
			for (int i = 0; i < bi.length; i++) {
				double partial = bi[i] * theta;
				gradient[i] += partial;
				derivatives[i] += odd * partial;
			}
		}

		for (int i = 0; i < baseValues.length; i++) {
			gradient[i] += weights[i] * time;
			this.currentValues[i] = baseValues[i] + gradient[i];
			// Dividing by time0 turns those sums into the slope in unscaled time; at time0 == 0
			// every higher term vanishes, leaving weights / scale.
			derivatives[i] = time0 == 0 ? weights[i] / scale : (derivatives[i] + weights[i] * time) / time0;
		}
	}

	@Override
	public void initialize(double[] values, boolean copy, ArraySegment data, ArraySegment[] pending) {
		super.initialize(values, copy, data, pending);
		this.gradient = new double[values.length];
	}

	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		writeState(out);
		out.writeDouble(scale);
		out.writeDouble(offset);
		// With no base values n is -1, so no weights are written even when the flag is true.
		final int n = baseValues == null ? -1 : baseValues.length;
		if (weights == null) out.writeBoolean(false);
		else {
			out.writeBoolean(true);
			for (int i = 0; i < n; i++)
				out.writeDouble(weights[i]);
		}
		if (basis == null) out.writeBoolean(false);
		else {
			out.writeBoolean(true);
			out.writeObject(basis);
		}
	}

	@Override
	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
		final double t = readState(in);
		this.scale = in.readDouble();
		this.offset = in.readDouble();
		// The weight count is not stored; it comes from the baseValues restored by readState, so
		// writer and reader must agree on the value count.
		final int n = baseValues == null ? -1 : baseValues.length;
		boolean hasWeights = in.readBoolean();
		if (hasWeights) {
			this.weights = new double[n];
			for (int i = 0; i < n; i++)
				weights[i] = in.readDouble();
		} else this.weights = null;
		boolean hasBasis = in.readBoolean();
		if (hasBasis) basis = (CoefficientMatrix) in.readObject();
		else this.basis = null;
		// The gradient is rebuilt and update run only when both weights and basis were present.
		if (hasWeights && hasBasis) {
			this.gradient = new double[n];
			update(t);
		} else this.gradient = null;
	}
}
