package unnamed;

public class ComposedTransform implements UnaryOp {

    public final Segment inner;
    public final BracketSearch outer;

    public ComposedTransform(final BracketSearch outer,
                             final Segment inner) {
        this.outer = outer;
        this.inner = inner;
    }

    @Override
    public FieldElement2 apply(final FieldElement2 x) {
        return BracketSearch.functionOf(outer).apply(this.inner.apply(x));
    }

}
