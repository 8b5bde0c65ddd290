/*
 * Splits its bytes at a NUL into an ISO-8859-1 key and value, and prints both when verbose.
 * getDescription returns the key and getName returns the value.
 */
package unnamed;

import java.io.IOException;

public class TextPairSegment extends DirectoryDescriptor {
  public final String value;
  public final String key;

  public String getDescription() {
    return key;
  }

  public TextPairSegment(int i, int j, int k, byte data[]) throws ValidationException, IOException {
    super(i, j, k, data);
    int keyEnd = indexOfNull(data);
    if (keyEnd < 0)
      throw new ValidationException(ChainedHandler.decodeObject((Object) ""));
    key = new String(data, 0, keyEnd, "ISO-8859-1");
    // The value is every byte after the NUL. For example, "k\0v" gives keyEnd 1 and a one-byte
    // value starting at index 2.
    value = new String(data, keyEnd + 1, data.length - (keyEnd + 1), "ISO-8859-1");
    if (isVerbose()) {
      System.out.println(TextTransform.decodeText("") + key);
      System.out.println(ChainedHandler.decodeObject((Object) "") + value);
    }
  }

  public Descriptor getDescriptor() {
    return new NamedEntry(key, value);
  }

  public String getName() {
    return value;
  }
}
