/*
 * Holds two raw lists as public final fields, stored as passed.
 */
package unnamed;

import java.util.List;

public class ListPair2
{
  public final List first;
  public final List second;

  public ListPair2(List first, List second)
  {
    this.first = first;
    this.second = second;
  }
}
