package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * An iterator which enumerates all size <tt>n</tt> combinations of
 * elements chosen from a base set of size <tt>k</tt>.
 */
public class CombinationIterator implements Iterator<int[]>
{
  private final int[] state;
  private final int size;
  private boolean hasMore = true;
  private int top;

  /**
   * Construct an iterator which enumerates all size <tt>n</tt>
   * combinations of elements chosen from a base set of size <tt>k</tt>.
   * @param k size of base set
   * @param n size of order-insensitive combinations to enumerate
   */
  public CombinationIterator(int k, int n)
  {
    this.size = n;
    this.state = new int[n + 3];
    if ((n == 0) || (n >= k)) {
      hasMore = false;
      return;
    }
    for (int i = 1; i <= n; i++) {
      state[i] = (i - 1);
    }
    state[(n + 1)] = k;
    state[(n + 2)] = 0;
    top = n;
  }

  public boolean hasNext()
  {
    return hasMore;
  }

  public int[] next()
  {
    if (!hasMore)
      throw new NoSuchElementException();
    int[] ret = new int[size];
    System.arraycopy(state, 1, ret, 0, size);
    int temp = 0;
    if (top > 0) {
      // easy case
      state[top] = top;
      top--;
    } else if (state[1] + 1 < state[2]) {
      // another easy case
      state[1]++;
    } else {
      // need to kick items up stack & backfill
      top = 2;
      for (boolean dun = false; !dun; ) {
        state[(top - 1)] = (top - 2);
        temp = state[top] + 1;
        if (temp != state[(top + 1)])
          dun = true;
        else {
          top++;
        }
      }
      if (top > size) {
        // finished.
        hasMore = false;
      } else {
        state[top] = temp;
        top -= 1;
      }
    }
    return ret;
  }

  public void remove()
  {
    throw new UnsupportedOperationException();
  }
}
