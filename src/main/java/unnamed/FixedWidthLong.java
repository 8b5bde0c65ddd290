/*
 * Holds one long value and a fixed byte width, and moves the value between buffers or streams
 * through ByteReader2. The width is set once in the constructor. writeBytes loads the value from a
 * buffer using that width, and readBytes stores the current value into a buffer using it.
 * setAndWrite does both steps in order, and readStream reads from an InputStream without using the
 * width.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

// Referenced classes of package unnamed:
//            ByteSink, IndexedLabel, InvalidDataException, ByteReader2

public class FixedWidthLong
    implements ByteSink
{

    public long getValue()
    {
        return value;
    }

    public FixedWidthLong(int bytewidth)
        throws ArrayIndexOutOfBoundsException
    {
        // Zero is accepted and only negative widths are rejected; the rejected width is appended
        // to the exception message.
        if(bytewidth < 0)
        {
            throw new ArrayIndexOutOfBoundsException(IndexedLabel.unscramble("") + bytewidth);
        } else
        {
            width = bytewidth;
            return;
        }
    }

    public void readStream(InputStream dis)
        throws IOException, InvalidDataException
    {
        value = ByteReader2.readLong(dis);
    }

    public void readBytes(byte buf[])
        throws ArrayIndexOutOfBoundsException
    {
        ByteReader2.writeLong(buf, width, value);
    }

    public FixedWidthLong(int bytewidth, byte buf[])
        throws ArrayIndexOutOfBoundsException
    {
        this(bytewidth);
        // Loads value from buf, so the new object starts out holding what the buffer encodes at
        // this width.
        writeBytes(buf);
    }

    public void setValue(long newvalue)
    {
        value = newvalue;
    }

    public void writeBytes(byte buf[])
        throws ArrayIndexOutOfBoundsException
    {
        value = ByteReader2.readLong(buf, width);
    }

    public FixedWidthLong(int bytewidth, long newvalue, byte buf[])
        throws ArrayIndexOutOfBoundsException
    {
        this(bytewidth);
        setAndWrite(newvalue, buf);
    }

    public String toString()
    {
        return String.valueOf(value);
    }

    public FixedWidthLong(int bytewidth, long newvalue)
        throws ArrayIndexOutOfBoundsException
    {
        this(bytewidth);
        setValue(newvalue);
    }

    public void setAndWrite(long newvalue, byte buf[])
        throws ArrayIndexOutOfBoundsException
    {
        value = newvalue;
        // value is assigned before readBytes runs, because readBytes encodes whatever value holds
        // at that moment.
        readBytes(buf);
    }

    private long value;
    private final int width;
}
