/*
 * Reads a record whose bytes hold an ISO-8859-1 key, a NUL, a compression-method byte that must be
 * zero, and then data that CompressionCodec inflates into the ISO-8859-1 value. getDescription
 * returns the key, getName returns the value, and getDescriptor pairs them.
 */
package unnamed;

import java.io.IOException;

public class CompressedTextSegment extends DirectoryDescriptor {
  public final String value;
  public final String key;

  public String getName() {
    return value;
  }

  public Descriptor getDescriptor() {
    return new NamedPair(key, value);
  }

  public CompressedTextSegment(int i, int j, int k, byte data[]) throws ValidationException, IOException {
    super(i, j, k, data);
    int keyEnd = indexOfNull(data);
    if (keyEnd < 0)
      throw new ValidationException(MessageText.decode((Object) ""));
    key = new String(data, 0, keyEnd, "ISO-8859-1");
    // Example: for key "ab", keyEnd is 2, the method byte is data[3] and the compressed data
    // starts at index 4. If the NUL is the last byte, this read fails with an index error.
    int compressionMethod = data[++keyEnd];
    if (compressionMethod != 0)
      throw new ValidationException(NamedValue3.unscramble((Object) "") + compressionMethod);
    byte compressed[] = new byte[data.length - ++keyEnd];
    java.lang.System.arraycopy(data, keyEnd, compressed, 0, compressed.length);
    compressed = new CompressionCodec().inflate(compressed);
    value = new String(compressed, "ISO-8859-1");
  }

  public String getDescription() {
    return key;
  }
}
