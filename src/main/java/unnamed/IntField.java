/*
 * Holds one int and copies it between that value and a byte array at an offset fixed at
 * construction, or loads it from a stream. A constructor either fills the value from an array,
 * stores a given value into one, or just sets it; setAndWrite updates the value, then stores it
 * into the array.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * A int field at a fixed offset of a byte array, little-endian.
 */
public class IntField
    implements ByteSink
{

    public int getValue()
    {
        return value;
    }

    public IntField(int offset)
        throws ArrayIndexOutOfBoundsException
    {
        // Negative offsets are refused here; an offset past the array end fails only when an array
        // is accessed.
        if(offset < 0)
        {
            throw new ArrayIndexOutOfBoundsException(offset);
        } else
        {
            this.offset = offset;
            return;
        }
    }

    public IntField(int offset, byte buf[])
        throws ArrayIndexOutOfBoundsException
    {
        this(offset);
        writeBytes(buf);
    }

    public IntField(int offset, int newvalue, byte buf[])
        throws ArrayIndexOutOfBoundsException
    {
        this(offset);
        setAndWrite(newvalue, buf);
    }

    public IntField(int offset, int newvalue)
        throws ArrayIndexOutOfBoundsException
    {
        this(offset);
        setValue(newvalue);
    }

    public void readStream(InputStream dis)
        throws IOException, InvalidDataException
    {
        // Reads from the stream's current position; the offset plays no part here.
        value = ByteReader2.readInt(dis);
    }

    /** Writes the value into the array at the field's offset. */
    public void readBytes(byte buf[])
        throws ArrayIndexOutOfBoundsException
    {
        ByteReader2.writeInt(buf, offset, value);
    }

    /** Takes the value from the array at the field's offset. */
    public void writeBytes(byte buf[])
        throws ArrayIndexOutOfBoundsException
    {
        value = ByteReader2.readInt(buf, offset);
    }

    public void setValue(int newvalue)
    {
        value = newvalue;
    }

    public void setValue(int newvalue, byte buf[])
        throws ArrayIndexOutOfBoundsException
    {
        // Same as setAndWrite: sets the value, then stores it into the array.
        setAndWrite(newvalue, buf);
    }

    public void setAndWrite(int newvalue, byte buf[])
        throws ArrayIndexOutOfBoundsException
    {
        value = newvalue;
        readBytes(buf);
    }

    public String toString()
    {
        return String.valueOf(value);
    }

    private int value;
    private final int offset;
}
