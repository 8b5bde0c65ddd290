package unnamed;

/**
 * Step state that interpolates within a step from either the previous or the
 * current state, using two rows of derivative data.
 */
public class IntegratorState extends StepState {

	private static final long serialVersionUID = 20111120L;

    /**
     * Create and copy an state from the original state.
     * 
     * @param original
     */
	public IntegratorState(final IntegratorState original) {
		super(original);
	}

	public IntegratorState() {}

	@Override
	public void advance(final double tau, final double tilde) {
		if (previous != null && tau <= 0.5) {
			final double h = tau * tilde; // step
			final double f_dot_h = tau * tau * coefficient;
			final double oneMinusTwoTau = 1.0 - 2.0 * tau;
			final double twoTau = 2.0 * tau;
			for (int k = 0; k < next.length; k++) {
				final double f0 = this.partials[0][k];
				final double f1 = this.partials[1][k];

				next[k] = previous[k] + h * f0 + f_dot_h * f1;
				derivative[k] = oneMinusTwoTau * f0 + twoTau * f1;
			}
		} else {
			// Interpolate backwards from the current state
			final double h_bwd = tilde * tau;
		    final double f_dot_h = tilde * (1 + tau);
			final double oneMinusTwoTau = 1.0 - 2.0 * tau;
			final double twoTau = 2.0 * tau;
			for (int k = 0; k < next.length; k++) {
				final double f0 = this.partials[0][k];
				final double f1 = this.partials[1][k];

				next[k] = current[k] + h_bwd * f0 - f_dot_h * f1;
				derivative[k] = oneMinusTwoTau * f0 + twoTau * f1;
			}
		}
	}

    /**
     * Clone the latest state.
     * 
     */
	@Override
	public VectorState copy() {
		return new IntegratorState(this);
	}
}
