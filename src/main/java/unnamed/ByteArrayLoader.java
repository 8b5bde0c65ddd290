/*
 * Chunk built from a name and size that wraps a byte array in an endian data reader and reads one
 * ordered integer from it.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;

public final class ByteArrayLoader
  extends AbstractChunk
{
  public void writeBytes(String name, byte[] bytes)
    throws ValidationException, IOException
  {
    EndianDataReader in = new EndianDataReader(new ByteArrayInputStream(bytes), 77);

    in.readIntOrdered(Label2.decode(""), StringDecoderA.decode(""));
  }

  public ByteArrayLoader(String name, int size)
  {
    super(name, size);
  }
}
