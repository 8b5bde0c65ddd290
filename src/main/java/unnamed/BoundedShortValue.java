/*
 * Holds one short and the fixed array offset where it lives, moving it through ByteReader2
 * helpers: readBytes stores the held value into an array at the offset, writeBytes loads it from
 * there, and readStream takes the next short from a stream without using the offset. The
 * constructors that take an array either load the value from it or set a given value and store it
 * there.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * A short field at a fixed offset of a byte array, little-endian.
 */
public class BoundedShortValue
    implements ByteSink
{

    public short getValue()
    {
        return value;
    }

    public BoundedShortValue(int offset)
        throws ArrayIndexOutOfBoundsException
    {
        // Only a negative offset is refused here; no upper bound can be checked, since the array
        // is only given later.
        if(offset < 0)
        {
            throw new ArrayIndexOutOfBoundsException(offset);
        } else
        {
            this.offset = offset;
            return;
        }
    }

    public BoundedShortValue(int offset, byte buf[])
        throws ArrayIndexOutOfBoundsException
    {
        this(offset);
        writeBytes(buf);
    }

    public BoundedShortValue(int offset, short newvalue, byte buf[])
        throws ArrayIndexOutOfBoundsException
    {
        this(offset);
        setAndWrite(newvalue, buf);
    }

    public BoundedShortValue(int offset, short newvalue)
        throws ArrayIndexOutOfBoundsException
    {
        this(offset);
        setValue(newvalue);
    }

    public void readStream(InputStream dis)
        throws IOException, InvalidDataException
    {
        value = ByteReader2.readShort(dis);
    }

    /** Writes the value into the array at the field's offset. */
    public void readBytes(byte buf[])
        throws ArrayIndexOutOfBoundsException
    {
        ByteReader2.writeShort(buf, offset, value);
    }

    /** Takes the value from the array at the field's offset. */
    public void writeBytes(byte buf[])
        throws ArrayIndexOutOfBoundsException
    {
        value = ByteReader2.readShort(buf, offset);
    }

    public void setValue(short newvalue)
    {
        value = newvalue;
    }

    public void setValue(short newvalue, byte buf[])
        throws ArrayIndexOutOfBoundsException
    {
        setAndWrite(newvalue, buf);
    }

    public void setAndWrite(short newvalue, byte buf[])
        throws ArrayIndexOutOfBoundsException
    {
        // The field is set first because readBytes stores the field, so the new value is what gets
        // written.
        value = newvalue;
        readBytes(buf);
    }

    public String toString()
    {
        return String.valueOf(value);
    }

    private short value;
    private final int offset;
}
