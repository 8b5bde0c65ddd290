package unnamed;

/**
 * Holds an open interval (low, high) that a caller narrows with test results, so a binary search
 * can pick its next probe.
 */
public final class BinarySearchRange
{
  private int high;
  private int low;
  
  public BinarySearchRange(int high) {
    this.low = -1;
    
    this.high = high;
  }
  
  public int getHigh() {
    return high;
  }
  
  public void narrow(int index, boolean result) {
    if (result) {
      high = index;
    } else {
      low = index;
    }
  }
  
  /**
   * If low is -1 and high is 10, the range is 11 and the probe is 4; when high minus low is under
   * 2, -1 means no index lies between them.
   */
  public int midpoint() {
    int range = high - low;
    if (range < 2)
    {
      return -1;
    }
    
    return low + range / 2;
  }
  
  public int getLow() {
    return low;
  }
}
