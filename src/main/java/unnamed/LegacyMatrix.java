package unnamed;

/** Matrix as an optimization data.
 * <p>This class wraps a square {@link EventHandlerRef matrix}.</p>
 */
@Deprecated
public class LegacyMatrix implements OptimizationData {

  /** Wrapped matrix. */
  private final EventHandlerRef matrix;

  /** Simple constructor.
   * @param matrix values to wrap as a {@link DiagonalMatrix}
   */
  public LegacyMatrix(double[] matrix) {
    this.matrix = new DiagonalMatrix( matrix );
  }

  /** Simple constructor.
   * @param matrix matrix to wrap; a copy of it is kept
   * @exception NonSquareMatrixException if the matrix is not square
   */
  public LegacyMatrix(EventHandlerRef matrix) {
    if (matrix.getRowCount() == matrix.getColumnCount()) {
      this.matrix = matrix.copy();
    } else {
      throw new NonSquareMatrixException(matrix.getRowCount(), matrix.getColumnCount());
    }
  }

  /** Get the wrapped matrix.
   * @return a copy of the wrapped matrix
   */
  public EventHandlerRef getMatrix() {
    return matrix.copy();
  }

}
