package unnamed;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.NoSuchElementException;

/**
 * Values of a directory of tags, kept by the keys that the directory's {@link NameTable} registers.
 * The subclasses name the tags and read them through the typed getters here; the getters of one
 * kind under several names read the same value.
 */
public class BaseProfile implements Serializable
{
    private static final long serialVersionUID = 1L;

    private final NameTable names;
    private final Map<Object, Object> values = new HashMap<Object, Object>();

    public BaseProfile(NameTable names)
    {
        this.names = names;
    }

    public void put(Object key, Object value)
    {
        values.put(key, value);
    }

    private Object get(Object key)
    {
        Object value = values.get(key);
        if (value == null)
        {
            throw new NoSuchElementException(String.valueOf(key));
        }
        return value;
    }

    public boolean hasValue(Object key)
    {
        return values.containsKey(key);
    }

    public boolean has(Object key)
    {
        return hasValue(key);
    }

    public boolean hasTag(Object key)
    {
        return hasValue(key);
    }

    public boolean contains(Object key)
    {
        return hasValue(key);
    }

    public boolean containsTag(Object key)
    {
        return hasValue(key);
    }

    public boolean hasEntry(Object key)
    {
        return hasValue(key);
    }

    public int getInt(Object key)
    {
        Object value = get(key);
        return value instanceof int[] ? ((int[]) value)[0] : ((Number) value).intValue();
    }

    public int getIntValue(Object key)
    {
        return getInt(key);
    }

    public int getIntTag(Object key)
    {
        return getInt(key);
    }

    public int[] getIntArray(Object key)
    {
        Object value = get(key);
        return value instanceof int[] ? (int[]) value : new int[] { ((Number) value).intValue() };
    }

    public int[] getInts(Object key)
    {
        return getIntArray(key);
    }

    public int[] getIntArrayTag(Object key)
    {
        return getIntArray(key);
    }

    public float getFloat(Object key)
    {
        Object value = get(key);
        return value instanceof float[] ? ((float[]) value)[0] : ((Number) value).floatValue();
    }

    public float[] getFloatArray(Object key)
    {
        Object value = get(key);
        return value instanceof float[] ? (float[]) value : new float[] { ((Number) value).floatValue() };
    }

    public float[] getFloats(Object key)
    {
        return getFloatArray(key);
    }

    public double[] getDoubles(Object key)
    {
        Object value = get(key);
        return value instanceof double[] ? (double[]) value : new double[] { ((Number) value).doubleValue() };
    }

    public byte[] getBytes(Object key)
    {
        return (byte[]) get(key);
    }

    public byte[] getByteArray(Object key)
    {
        return getBytes(key);
    }

    public String getString(Object key)
    {
        return String.valueOf(get(key));
    }

    @SuppressWarnings("unchecked")
    public <T> T getValue(Object key)
    {
        return (T) get(key);
    }

    public <T> T getStringEntry(Object key)
    {
        return getValue(key);
    }

    public <T> T getConstant(Object key)
    {
        return getValue(key);
    }

    @SuppressWarnings("unchecked")
    public <T> T[] getValues(Object key)
    {
        return (T[]) get(key);
    }

    public <T> T[] getConstantArray(Object key)
    {
        return getValues(key);
    }
}
