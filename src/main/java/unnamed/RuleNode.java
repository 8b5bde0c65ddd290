package unnamed;

/**
 * The base of the inverse wavelet transform: it builds the image from a multi-resolution source,
 * with the decoding specifications of the codestream.
 */
public abstract class RuleNode {

    /** The multi-resolution source. */
    protected Bounds source;

    /** The decoding specifications. */
    protected CodingParams2 decSpec;

    protected RuleNode(Bounds source, CodingParams2 decSpec) {
        this.source = source;
        this.decSpec = decSpec;
    }
}
