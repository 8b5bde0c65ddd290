/*
 * Dimension-mismatch exception reporting an INT_RANGE_MISMATCH, with the low and high bounds as
 * message arguments.
 */
package unnamed;

public class BoundedIntRange extends DimensionMismatchException {

    private static final long serialVersionUID = -4145007524150846242L;

    public BoundedIntRange(final int loPar,
                        final int hiPar) {
        super(LocalizedFormats.INT_RANGE_MISMATCH, loPar, hiPar);
    }
}
