package unnamed;

final public class FloatStringConverter
extends TypeConverter
{
    @Override
    public Object decode(Object raw_value)
    {
        return Float.parseFloat((String) raw_value);
    }
	
    @Override
    public Object encode(Object value)
    {
        return Float.toString(((Float) value).floatValue());
    }
}
