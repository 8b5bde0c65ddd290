/*
 * Stepper that hands its configuration to AbstractStepper and builds each step's basis. It uses
 * the previous state or the current one, depending on whether a previous state exists and on dt.
 */
package unnamed;

public class FieldStepper<T extends FieldElement2<T>> extends AbstractStepper<T> {

	public FieldStepper(final FieldContext<T> field, final boolean fsal,
			final T[][] c, final GenericBasis<T> a,
			final GenericBasis<T> b,
			final GenericBasis<T> q,
			final GenericBasis<T> p,
			final FieldStepHandler<T> step) {
		super(field, fsal, c, a, b, q, p, step);
	}

	@Override
	public FieldStepper<T> createWith(final FieldContext<T> field, final boolean fsal,
			final T[][] c, final GenericBasis<T> a,
			final GenericBasis<T> b,
			final GenericBasis<T> q,
			final GenericBasis<T> p,
			final FieldStepHandler<T> step) {
		return new FieldStepper<T>(field, fsal, c, a, b, q, p, step);
	}

	@Override
	public GenericBasis<T> computeStep(final FieldStepHandler<T> handler, final T t0, final T dt,
			final T h, final T c) {
		// Derivative weights are s = 2·dt and centre = 1 - s; for dt 0.25, s is 0.5 and centre is
		// 0.5.
		final T s = dt.multiply(2);
		final T centre = t0.getField().getOne().subtract(s);
		final T[] q;
		final T[] p;
		// The previous state is used only when it exists and dt's real part is at most 0.5.
		// Otherwise the current state is combined with c·dt and -c·(dt+1).
		if(getPreviousState() != null && dt.getReal() <= 0.5)
		{
			final T one = dt.multiply(c);
			final T two = dt.multiply(h);
			q = combinePrevious(one, two); 
			p = combineDerivatives(centre, s);
			
		}
		else
		{

			final T mu = c.multiply(dt);
			final T eps = c.multiply(dt.plus(1.)).negate();
			q = combineCurrent(mu, eps);
			p = combineDerivatives(centre, s);
		}
		return new GenericBasis<T>(t0, q, p);
	}
}
