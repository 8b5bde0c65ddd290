/*
 * Holds one byte value tied to a fixed, non-negative offset, and copies it between the field and a
 * byte array that the caller passes in, or reads it from a stream. No array is kept: each call
 * that touches one takes it as an argument. The offset is checked against the array's length only
 * by the array access itself.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * A byte field at a fixed offset of a byte array, little-endian.
 */
public class ByteField
    implements ByteSink
{

    public byte getValue()
    {
        return value;
    }

    /**
     * Only a negative offset is rejected here; an offset past an array's end fails later, at the
     * first access to that array.
     */
    public ByteField(int offset)
        throws ArrayIndexOutOfBoundsException
    {
        if(offset < 0)
        {
            throw new ArrayIndexOutOfBoundsException(offset);
        } else
        {
            this.offset = offset;
            return;
        }
    }

    public ByteField(int offset, byte buf[])
        throws ArrayIndexOutOfBoundsException
    {
        this(offset);
        writeBytes(buf);
    }

    /**
     * Both sets the value and stores it into buf at the offset.
     */
    public ByteField(int offset, byte newvalue, byte buf[])
        throws ArrayIndexOutOfBoundsException
    {
        this(offset);
        setAndWrite(newvalue, buf);
    }

    public ByteField(int offset, byte newvalue)
        throws ArrayIndexOutOfBoundsException
    {
        this(offset);
        setValue(newvalue);
    }

    /**
     * Reads a single byte from the stream without using the offset; when read returns -1 at end of
     * stream, InvalidDataException is thrown and the value is kept.
     */
    public void readStream(InputStream dis)
        throws IOException, InvalidDataException
    {
        int b = dis.read();
        if(b < 0)
        {
            throw new InvalidDataException();
        }
        // The cast turns 0..255 into a signed byte, so 200 is stored as -56.
        value = (byte) b;
    }

    /** Writes the value into the array at the field's offset. */
    public void readBytes(byte buf[])
        throws ArrayIndexOutOfBoundsException
    {
        buf[offset] = value;
    }

    /** Takes the value from the array at the field's offset. */
    public void writeBytes(byte buf[])
        throws ArrayIndexOutOfBoundsException
    {
        value = buf[offset];
    }

    public void setValue(byte newvalue)
    {
        value = newvalue;
    }

    public void setValue(byte newvalue, byte buf[])
        throws ArrayIndexOutOfBoundsException
    {
        setAndWrite(newvalue, buf);
    }

    public void setAndWrite(byte newvalue, byte buf[])
        throws ArrayIndexOutOfBoundsException
    {
        value = newvalue;
        readBytes(buf);
    }

    public String toString()
    {
        return String.valueOf(value);
    }

    /**
     * Stays 0 until a constructor, setter or read assigns it.
     */
    private byte value;
    private final int offset;
}
