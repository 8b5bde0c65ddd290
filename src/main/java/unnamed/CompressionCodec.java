/*
 * Converts byte arrays to and from the zlib deflate format with the standard java.util.zip
 * streams; the inherited readAll collects the decompressed bytes.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.InflaterInputStream;

public class CompressionCodec extends BaseReader2
{
  public CompressionCodec() {}
  
  public final byte[] inflate(byte[] data)
    throws IOException
  {
    ByteArrayInputStream compressed = new ByteArrayInputStream(data);
    InflaterInputStream decompressor = new InflaterInputStream(compressed);
    byte[] result = readAll(decompressor);
    return result;
  }
  
  public final byte[] deflate(byte[] data)
    throws IOException
  {
    ByteArrayOutputStream compressed = new ByteArrayOutputStream();
    DeflaterOutputStream compressor = new DeflaterOutputStream(compressed);
    compressor.write(data);
    // Closing finishes the deflater and writes the trailing compressed bytes, so reading the
    // buffer before this point would give incomplete output.
    compressor.close();
    return compressed.toByteArray();
  }
}
