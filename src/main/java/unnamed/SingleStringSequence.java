/*
 * Token sequence that always holds exactly one string, interned at construction; index 0 and the
 * last element both return it.
 */
package unnamed;

public final class SingleStringSequence
  extends TokenSequence
{
  private final String value;

  @Override
  public int size()
  {
    return 1;
  }

  @Override
  public String getElement(int index)
  {
    if (index != 0) {
      throw new ArrayIndexOutOfBoundsException();
    }
    return value;
  }

  @Override
  public String getLastElement()
  {
    return value;
  }

  public SingleStringSequence(String value)
  {
    super();
    // Interning makes equal strings share one instance, and a null value throws here.
    this.value = value.intern();
  }

  @Override
  public String toString()
  {
    return value;
  }
}
