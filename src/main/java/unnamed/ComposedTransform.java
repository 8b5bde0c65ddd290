/*
 * Unary function composing two steps: x goes through the inner segment's interpolated state, and
 * the outer search's factory computes the result from that state.
 */
package unnamed;

public class ComposedTransform<T extends FieldElement2<T>> implements UnaryOp<T> {

    public final Segment<T> inner;
    public final BracketSearch<T> outer;

    public ComposedTransform(final BracketSearch<T> outer,
                             final Segment<T> inner) {
        this.outer = outer;
        this.inner = inner;
    }

    @Override
    public T apply(final T x) {
        return outer.getFactory().computeValue(this.inner.getInterpolatedState(x));
    }

}
