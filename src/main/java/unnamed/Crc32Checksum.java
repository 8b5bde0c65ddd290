package unnamed;

/* Table-driven CRC-32; the lookup table is built on first use. */

public class Crc32Checksum {

  private final long[] crcTable = new long[256];

  private boolean tableBuilt = false;

  // Returns the CRC register without the final bit inversion
  public final long checksum(byte[] data, int offset) {
    long crc = 0xffffffffL;
    crc = updateCrc(crc, data);
    return (crc);
  }

  // Complements a 32 bit value
  public final long complement (long a) {
     return a ^ 0xffffffffL;
  }

  private void buildTable() {
    for (int n = 0; n < 256; n++) {
      long c = (long) n;
      for (int k = 0; k < 8; k++) {
        if (((c & 1) != 0)) {
          c = 0xedb88320L ^ (c >> 1);
        } else {
          c = c >> 1;
        }
      }
      crcTable[n] = c;
    }
    tableBuilt = true;
  }

  /**
   * @param crc A seed value in the range 0 to 2^32-1.
   */
  private final long updateCrc(long crc, byte[] data) {
    long c = crc;
    if (!tableBuilt) {
      buildTable();
    }
    for (int n = 0; n < data.length; n++) {
      c = crcTable[(int)((c ^ data[n]) & 0xff)] ^(c >> 8);
    }
    return c;
  }

  /**
   * Decodes a string by XOR-ing its characters with two alternating keys,
   * starting from the last character.
   */
  public static String decodeString(final Object str){
      String s = (String) str;
      int len = s.length();
      char c[] = new char[len];
      int otherKey = (3 ^ 5) << 4 ^ 2 << 1;
      int lastKey = (3 ^ 5) << 4 ^ (2 ^ 5) << 1;
      int i = len - 1;
      while (i >= 0) {
          c[i] = (char) (s.charAt(i) ^ lastKey);
          i--;
          if (i < 0) {
              break;
          }
          c[i] = (char) (s.charAt(i) ^ otherKey);
          i--;
      }
      return new String(c);
  }

  public final long updateCrc(long crc, byte[] data, int offset) {
    return updateCrc(crc, data);
  }

  public final int checksumInt(byte[] data, int offset) {
    long crc = 0xffffffffL;
    crc = updateCrc(crc, data);
    crc = complement(crc); // Invert the bits
    return (int) crc;
  }
}
