package unnamed;

public class MatrixPair
  implements Pair
{
  private EventHandlerRef second;
  private EventHandlerRef first;
  
  public MatrixPair(double[][] first, double[][] second)
    throws NullArgumentException2, NoDataException, DimensionMismatchException
  {
    this(new RealMatrixImpl(first), new RealMatrixImpl(second));
  }
  
  public MatrixPair(EventHandlerRef first, EventHandlerRef second)
  {
    this.first = first;
    this.second = second;
  }
  
  public EventHandlerRef getFirst()
  {
    return this.first;
  }
  
  public EventHandlerRef getSecond()
  {
    return this.second;
  }
}
