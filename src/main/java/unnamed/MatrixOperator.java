package unnamed;

/**
 * A source of quantized code-blocks of the wavelet subbands, e.g. the quantizer, that the entropy
 * coder takes as its source.
 */
public interface MatrixOperator extends Grid2 {
}
