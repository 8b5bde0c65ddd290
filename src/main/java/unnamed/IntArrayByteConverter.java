/*
 * Tag type for 4-byte integer values. read turns an entry into one Integer when its count is 1,
 * and otherwise returns what readValues gives for all count values. encode accepts an Integer, an
 * int[] or an Integer[], turns each into an int array and hands it to encodeValues in the
 * requested byte order.
 */
package unnamed;

public class IntArrayByteConverter
        extends TiffTag
{
    public IntArrayByteConverter(int type, String name)
    {
        super(type, 4, name);
    }

    public Object read(KeyedEntry p_jpeg_entry) throws ValidationException
    {
        if (p_jpeg_entry.count == 1)
        {
            // A single value is read from the entry's value-offset bytes. The first argument
            // combines this tag's name, the entry's tag name and two decoded text pieces.
            return new Integer(readSingleValue(name + IsoDateTimeUtil.unscramble((Object) "") + p_jpeg_entry.tagInfo.name + StringRegistry.unscramble(""), p_jpeg_entry.valueOffsetBytes, p_jpeg_entry.byteOrder));
        }
        else
        {
            // Several values are read from the entry's bytes starting at offset 0, count of them
            // in the entry's byte order.
            return ((Object) readValues(name + IsoDateTimeUtil.unscramble((Object) "") + p_jpeg_entry.tagInfo.name + StringRegistry.unscramble(""), bytesOf(p_jpeg_entry), 0, p_jpeg_entry.count, p_jpeg_entry.byteOrder));
        }
    }

    public byte[] encode(Object p_jpeg_object, int p_byteOrder)
            throws WrappedException
    {
        if ((p_jpeg_object instanceof Integer))
        {
            // A lone Integer is wrapped in a one-element array, so every input type is encoded
            // through the same call.
            return encodeValues(new int[]{((Integer) p_jpeg_object).intValue()}, p_byteOrder);
        }
        else if ((p_jpeg_object instanceof int[]))
        {
            int[] jpeg_data = (int[]) ((int[]) p_jpeg_object);
            return encodeValues(jpeg_data, p_byteOrder);
        }
        else if ((p_jpeg_object instanceof Integer[]))
        {
            Integer[] integers = (Integer[]) ((Integer[]) p_jpeg_object);

            int[] jpeg_data = new int[integers.length];

            // Integer[] is unboxed element by element, so a null element throws
            // NullPointerException from intValue.
            for (int i = 0; i < jpeg_data.length; i++)
            {
                jpeg_data[i] = integers[i].intValue();
            }
            return encodeValues(jpeg_data, p_byteOrder);
        }
        else
        {
            // Any other type, including null, fails all three instanceof checks and throws, with
            // the object and its description in the message.
            throw new WrappedException(IsoDateTimeUtil.unscramble((Object) "") + p_jpeg_object + StringRegistry.unscramble("") + ErrorReporter.describe(p_jpeg_object) + IsoDateTimeUtil.unscramble((Object) ""));
        }
    }
}
