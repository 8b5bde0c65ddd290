/*
 * Identity transform: evaluate returns its argument through DoubleMath.identity, transform returns
 * the given DerivativeValue unchanged, and the deprecated unwrap delegates to TransformAdapters.
 */
package unnamed;

public class IdentityFunction3 implements Transformer3, DeprecatedChainable
{
    /** {@inheritDoc} */
    @Override
    @Deprecated
    public UnaryDoubleFunction unwrap() {
        return TransformAdapters.adapt(this).unwrap();
    }

    /** {@inheritDoc} */
    @Override
    public double evaluate(final double x) {
        return DoubleMath.identity(x);
    }

    /** {@inheritDoc} */
    @Override
    public DerivativeValue transform(final DerivativeValue f) {
        return f;
    }

}
