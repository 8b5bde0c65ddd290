/*
 * Converts between Integer values and their decimal strings. A wrong input type fails with
 * ClassCastException, and unparsable text fails with NumberFormatException.
 */
package unnamed;

public final class IntegerStringConverter
  extends TypeConverter
{
  @Override
  public Object encode(Object object)
  {
    return Integer.toString(((Integer)object).intValue());
  }
  
  @Override
  public Object decode(Object object)
  {
    return Integer.parseInt((String)object);
  }
}
