package unnamed;

/**
 * The common type of the codec's image data sources: the transform stages take one as their source.
 */
public interface BinaryOp {
}
