/*
 * Append-only list of primitive doubles held in an array that grows to half again the needed size;
 * toArray returns a trimmed copy.
 */
package unnamed;

public class GrowableDoubleArray
{
  private double[] data;
  private int size;
  
  public GrowableDoubleArray() {
    data = new double[8];
    size = 0;
  }
  
  public double[] toArray() {
    // An empty list returns the shared DoubleArrays.EMPTY array instead of allocating a new one.
    if (size < 1) {
      return DoubleArrays.EMPTY;
    }
    double[] res = new double[size];
    System.arraycopy(data, 0, res, 0, size);
    return res;
  }
  
  public void add(double value) {
    ensureCapacity(size + 1);
    data[size] = value;
    size += 1;
  }
  
  private void ensureCapacity(int capacity) {
    if (capacity > data.length) {
      // Adding a ninth value asks for capacity 9, and 9 * 3 / 2 allocates 13 slots.
      int doubleCapacity = capacity * 3 / 2;
      double[] newData = new double[doubleCapacity];
      System.arraycopy(data, 0, newData, 0, size);
      data = newData;
    }
  }
}
