/*
 * Pairs two matrices. The array constructor wraps each 2-D array in a RealMatrixImpl and passes on
 * the declared exceptions that wrapping may raise.
 */
package unnamed;

public class MatrixPair
  extends Pair<EventHandlerRef, EventHandlerRef>
{
  public MatrixPair(double[][] first, double[][] second)
    throws NullArgumentException2, NoDataException, DimensionMismatchException
  {
    this(new RealMatrixImpl(first), new RealMatrixImpl(second));
  }
  
  public MatrixPair(EventHandlerRef first, EventHandlerRef second)
  {
    super(first, second);
  }
}
