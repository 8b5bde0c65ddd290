package unnamed;

public final class IntegerStringConverter
  extends TypeConverter
{
  @Override
  public Object convert(Object object)
  {
    return Integer.toString(((Integer)object).intValue());
  }
  
  @Override
  public Object convertBack(Object object)
  {
    return Integer.parseInt((String)object);
  }
}
