/*
 * Contract for writing primitive values as bytes in an ordering that each implementation reports
 * through getByteOrdering; flush pushes any buffered bytes to the destination.
 */
package unnamed;

import java.io.IOException;

public interface ByteOrderedWriter {
    void writeByte(final int intToWrite)
        throws IOException;

    void writeShort(final int intToWrite)
        throws IOException;

    void flush() throws IOException;

    void writeFloat(final float doubleToWrite)
        throws IOException;

    void writeLong(final long longToWrite)
        throws IOException;

    void writeDouble(final double doubleToWrite)
        throws IOException;

    void writeInt(int intToWrite)
        throws IOException;

    int getByteOrdering();
}
