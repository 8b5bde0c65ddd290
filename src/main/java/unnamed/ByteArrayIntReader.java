/*
 * Splices one byte of the inherited array into the top byte of an int, counting reads at positive
 * offsets up to 100.
 */
package unnamed;

import java.io.IOException;

public class ByteArrayIntReader extends ByteArraySource {

  public int readCount = 0;

  public ByteArrayIntReader(final byte[] _buf) {
    super(_buf);
  }

  public int readPackedInt(int x,final int offset)
      throws ValidationException,
             IOException {

    if (offset >= bytes.length) {
      return x;
    } else if (offset < 0 || offset > bytes.length) {
      throw new ValidationException(ExifMetadataReader.xorDecode("")
                               + offset
                                 + StringDecoder.decode("")
                               + bytes.length);
    } else {
      // Masking after the shift drops sign extension: x 0x00123456 with byte 0xAB gives
      // 0xAB123456. An offset at or past the end returns x unchanged.
      int value = bytes[offset];
      value <<= 24;
      value &= 0xff000000;
      x &= 0x00ffffff;

      x |= value;

      if (readCount < 100 && offset > 0) {
        readCount++;
      }

      return x;
    }
  }
}
