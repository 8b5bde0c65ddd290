package unnamed;

/**
 * A unary operation that is not supported.
 */
public class UnsupportedUnaryOp implements DzTransformer {

    /**
     * The single operand.
     */
    public final IntervalNode delegate;

    /**
     * Initialize a new instance of UnsupportedUnaryOp with given sub-node.
     *
     * @param delegate The single operand.
     */
    public UnsupportedUnaryOp(IntervalNode delegate) {
        this.delegate = delegate;
    }

    /**
     * Always fails.
     *
     * @throws MathException always
     */
    @Override
    public IntervalNode apply(IntervalNode a) {
        throw new MathException(LocalizedFormats.UNSUPPORTED_OPERATION);
    }
}
