/*
 * Parses a byte array for one named field. writeBytes wraps the bytes in an in-memory stream and
 * reads them through an EndianDataReader built with the constant 77. It then calls readIntOrdered
 * once and discards the result; the field name is not used.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;

// Referenced classes of package unnamed:
//            ValidationException, AbstractChunk, TeeOutputStream, EndianDataReader

public final class EncodedStreamLoader extends AbstractChunk
{
    public EncodedStreamLoader(String name, int tag)
    {
        super(name, tag);
    }

    public void writeBytes(String fieldname, byte data[])
            throws ValidationException, IOException
    {
        EndianDataReader edr = new EndianDataReader(new ByteArrayInputStream(data), 77);
        edr.readIntOrdered(SplineCurve3.unscramble(""), TeeOutputStream.unscrambleString(""));
    }
}
