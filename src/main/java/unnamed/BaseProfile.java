package unnamed;

import java.io.IOException;
import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedHashMap;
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

    /** The directories and sections that hang below this one, by name. */
    private final Map<String, Object> sections = new LinkedHashMap<String, Object>();

    /** Where the values longer than 4 bytes stand in the stream, by key. */
    private final Map<Object, Long> valueOffsets = new HashMap<Object, Long>();

    /** The number of entries read by {@link #read}. */
    private int entryCount;

    /** The offset of the next directory written after the entries, 0 if there is none. */
    private long nextOffset;

    public BaseProfile(NameTable names)
    {
        this.names = names;
    }

    /** A directory whose tags are named by the table of its class. */
    public BaseProfile()
    {
        this.names = NameTable.intern(getClass().getName());
    }

    /**
     * Reads the directory at {@code offset}: a 2 byte entry count, 12 bytes per entry (tag, type, count and
     * the value, or the offset of the value when it is longer than 4 bytes) and the 4 byte offset of the next
     * directory. Subclasses that hold another structure read it here instead.
     */
    public void read(ExtendedImageInputStream iis, long offset) throws IOException
    {
        iis.seek(offset);
        entryCount = iis.readUnsignedShort();
        for (int i = 0; i < entryCount; i++)
        {
            int tag = iis.readUnsignedShort();
            int type = iis.readUnsignedShort();
            int count = (int) iis.readUnsignedInt();
            long next = iis.getStreamPosition() + 4;
            int size = count * typeSize(type);
            String name = names.nameOf(tag);
            Object key = name != null ? name : Integer.valueOf(tag);
            if (size > 4)
            {
                long valueOffset = iis.readUnsignedInt();
                valueOffsets.put(key, Long.valueOf(valueOffset));
                iis.seek(valueOffset);
            }
            Object value = readValue(iis, type, count);
            if (value != null)
            {
                values.put(key, value);
            }
            iis.seek(next);
        }
        nextOffset = iis.readUnsignedInt();
    }

    private static int typeSize(int type)
    {
        switch (type)
        {
            case 3: case 8: return 2;
            case 4: case 9: case 11: case 13: return 4;
            case 5: case 10: case 12: return 8;
            default: return 1;
        }
    }

    private static Object readValue(ExtendedImageInputStream iis, int type, int count) throws IOException
    {
        switch (type)
        {
            case 1: case 6: case 7:
            {
                byte[] bytes = new byte[count];
                iis.readFully(bytes);
                return bytes;
            }
            case 2:
            {
                byte[] bytes = new byte[count];
                iis.readFully(bytes);
                int length = 0;
                while (length < count && bytes[length] != 0)
                {
                    length++;
                }
                return new String(bytes, 0, length);
            }
            case 3: case 4: case 8: case 9: case 13:
            {
                int[] ints = new int[count];
                for (int i = 0; i < count; i++)
                {
                    ints[i] = type == 3 ? iis.readUnsignedShort() : type == 8 ? iis.readShort() : iis.readInt();
                }
                return ints;
            }
            case 5: case 10:
            {
                StringUtil[] rationals = new StringUtil[count];
                for (int i = 0; i < count; i++)
                {
                    rationals[i] = new StringUtil(iis.readInt(), iis.readInt());
                }
                return rationals;
            }
            case 11:
            {
                float[] floats = new float[count];
                iis.readFully(floats, 0, count);
                return floats;
            }
            case 12:
            {
                double[] doubles = new double[count];
                iis.readFully(doubles, 0, count);
                return doubles;
            }
            default:
                return null;
        }
    }

    /** Where the value of the given key stands in the stream it was read from. */
    public long getValueOffset(Object key)
    {
        Long offset = valueOffsets.get(key);
        if (offset == null)
        {
            throw new NoSuchElementException(String.valueOf(key));
        }
        return offset.longValue();
    }

    public int getEntryCount()
    {
        return entryCount;
    }

    public long getNextOffset()
    {
        return nextOffset;
    }

    public boolean isEmpty()
    {
        return values.isEmpty();
    }

    /** Hangs a directory or section below this one under the given name. */
    public void putSection(String name, Object section)
    {
        sections.put(name, section);
    }

    /** The directory or section hung below this one under the given name, or null. */
    public Object getSection(String name)
    {
        return sections.get(name);
    }

    public Map<String, Object> getSections()
    {
        return sections;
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
        Object value = get(key);
        // a single rational is read as itself
        if (value instanceof StringUtil[] && ((StringUtil[]) value).length == 1)
        {
            value = ((StringUtil[]) value)[0];
        }
        return (T) value;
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
