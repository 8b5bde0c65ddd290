/*
 * Descriptor with an index, a name, a count, a length, a kind byte and a data array. isSpecial
 * reports a length equal to SPECIAL_CODE, 30. hasFullCount reports a count equal to the length.
 * getData hands out a fresh copy on each call. A static helper turns an encoded string back into
 * text by XOR.
 */
package unnamed;

public final class ReaderSpec {
  private static final short SPECIAL_CODE = 30;
  private final int index;
  private final String name;
  private final int count;
  private final int length;
  private final byte kind;
  private final byte[] data;

  // decodes from the end, alternating two XOR keys per character
  public static String decodeString(Object encoded) {
    Object source = encoded;
    int unusedKey = 4 << 4 ^ 3 << 1;
    // A non-String argument fails here with ClassCastException.
    String text = (String)source;
    char[] chars = new char[text.length()];
    int secondKey = 5 << 3 ^ 4;
    int position = chars.length - 1;
    int firstKey = 5;

    // The loop walks from the last index down. The last char uses firstKey, the one before it
    // secondKey, and so on. For a 3-char string, indexes 2 and 0 use firstKey and index 1 uses
    // secondKey. The break stops the loop after the first index when the length is odd.
    while(position >= 0) {
      chars[position] = (char)(text.charAt(position--) ^ firstKey);
      if(position < 0) {
        break;
      }

      chars[position] = (char)(text.charAt(position--) ^ secondKey);
    }

    return new String(chars);
  }

  @Override
  public String toString() {
    StringBuffer buffer = new StringBuffer(64);
    // The text is the class name followed by the index and the name, placed between fixed decoded
    // separators.
    buffer.append(this.getClass().getName()).append(ProviderInfo.j(""));
    buffer.append(this.index).append(FileDumper.decode("")).append(this.name);
    buffer.append(ProviderInfo.j(""));
    return buffer.toString();
  }

  public byte getKind() {
    return this.kind;
  }

  public byte[] getData() {
    // Each call clones the array, so callers cannot change this object's data through the returned
    // array.
    return (byte[])((byte[])this.data.clone());
  }

  public ReaderSpec(int index, String name, int count, int length, byte kind, byte[] data) {
    this.index = index;
    this.name = name;
    this.count = count;
    this.length = length;
    this.kind = kind;
    this.data = data;
  }

  public int getIndex() {
    return this.index;
  }

  public String getName10() {
    return this.name;
  }

  public boolean isSpecial() {
    // The test compares length, not count, with 30.
    return 30 == this.length;
  }

  public int getLength() {
    return this.length;
  }

  public boolean hasFullCount() {
    return this.count == this.length;
  }

  public int getCount() {
    return this.count;
  }
}
