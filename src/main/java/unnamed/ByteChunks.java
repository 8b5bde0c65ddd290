/*
 * Collects byte arrays in the order they are added and merges them into one array on demand,
 * keeping the merged array as the only chunk so that later calls reuse it. It also has two static
 * string helpers: one reverses an alternating two-key XOR over the characters, and the other only
 * casts its argument to String.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ByteChunks
{
  /**
   * Holds the chunks in the order they were added; after concatenate merges more than one chunk,
   * it holds just the merged array.
   */
  private final List<byte[]> chunks = new ArrayList(1);
  
  public void clear()
  {
    this.chunks.clear();
  }
  
  // decodes from the last character backwards, alternating between two XOR keys
  public static String unscramble(Object paramObject0)
  {
    // A non-String argument fails here with ClassCastException.
    String str = (String)paramObject0;
    int i = str.length();
    char[] arrayOfChar = new char[i];
    i--;
    // The key in j is applied to the second-to-last character and every second one before it; the
    // key in k is applied to the last character and every second one before it.
    int j = (0x2 ^ 0x5) << 4 ^ 0x3 << 0x1;
    int k = 0x4 << 0x4 ^ (0x3 ^ 0x5) << 0x1;
    while (i >= 0)
    {
      arrayOfChar[i] = ((char)(str.charAt(i--) ^ k));
      // An odd-length input runs out after a k-keyed character. For length 3, indices 2 and 0 use
      // k and index 1 uses j.
      if (i < 0) {
        break;
      }
      arrayOfChar[i] = ((char)(str.charAt(i--) ^ j));
    }
    return new String(arrayOfChar);
  }
  
  public void add(byte[] paramArrayOfByte)
  {
    // Rejecting null here lets concatenate read each chunk's length without checking it.
    if (paramArrayOfByte == null) {
      throw new IllegalArgumentException(com.drew.tools.nul.j(""));
    }
    this.chunks.add(paramArrayOfByte);
  }
  
  public byte[] concatenate()
  {
    // With no chunks the result is null, not an empty array.
    if (this.chunks.isEmpty()) {
      return null;
    }
    if (this.chunks.size() > 1)
    {
      int i = 0;
      for (byte[] arrayOfByte3 : this.chunks) {
        i += arrayOfByte3.length;
      }
      byte[] arrayOfByte1 = new byte[i];
      int j = 0;
      for (byte[] arrayOfByte2 : this.chunks)
      {
        System.arraycopy(arrayOfByte2, 0, arrayOfByte1, j, arrayOfByte2.length);
        j += arrayOfByte2.length;
      }
      // The merged array replaces all the chunks, so a repeat call returns it without copying
      // again. Chunks of 2 and 3 bytes become one 5-byte chunk, and a later add appends after it.
      this.chunks.clear();
      this.chunks.add(arrayOfByte1);
    }
    // With a single chunk, the stored array itself is returned uncopied, so changes the caller
    // makes to it show up in later results.
    return this.chunks.get(0);
  }

    /**
     * Returns its argument unchanged, only cast to String.
     */
    public static String decode(Object s) {
        return (String) s;
    }
}
