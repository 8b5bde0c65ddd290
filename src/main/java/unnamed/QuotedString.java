/*
 * Holds a string of at most 255 characters as a record with type id 23. It can be written to a
 * DataWriter, read back from a BitDecoder, or rendered as a double-quoted literal. The encoding is
 * a type byte with flag bits added, a length byte, an option byte whose low bit marks two-byte
 * characters, then the characters in wide or compressed form. encodedLength counts those 3 header
 * bytes plus 1 or 2 bytes per character.
 */
package unnamed;

public final class QuotedString extends AbstractNamedEntry {
  public static final byte TYPE_ID = 23;
  private static final char QUOTE = 34;
  private final String value;
  private final boolean isWide;

  @Override
  public int encodedLength() {
    // For example, "abc" takes 3 + 3 = 6 bytes in narrow form and 3 + 6 = 9 bytes when wide.
    return 3 + this.value.length() * (this.isWide?2:1);
  }

  @Override
  public String toLiteral() {
    String text = this.value;
    int length = text.length();
    // The starting capacity covers the two enclosing quotes plus a little room for doubled quotes.
    StringBuffer literal = new StringBuffer(length + 4);
    literal.append('\"');

    // embedded quotes are doubled
    for(int i = 0; i < length; ++i) {
      char ch = text.charAt(i);
      if(ch == 34) {
        literal.append('\"');
      }

      literal.append(ch);
    }

    literal.append('\"');
    return literal.toString();
  }

  @Override
  public void write(DataWriter out) {
    out.writeByte('\u0017' + this.getFlagBits());
    // The length is written as one byte, which works because the constructor rejects strings
    // longer than 255.
    out.writeByte(this.value.length());
    out.writeByte(this.isWide?1:0);
    if(this.isWide) {
      StringCodec.writeUnicode(this.value, out);
    } else {
      StringCodec.writeCompressed(this.value, out);
    }

  }

  public QuotedString(String value) {
    if(value.length() > 255) {
      throw new IllegalArgumentException(PrioritizedValue.decodeXor(""));
    } else {
      // The wide form is chosen only when StringCodec.hasMultibyte reports characters that need
      // two bytes.
      this.isWide = StringCodec.hasMultibyte(value);
      this.value = value;
    }
  }

  /**
   * Reading starts at the length byte, so the caller must already have consumed the type byte that
   * write emits first.
   */
  public QuotedString(BitDecoder in) {
    int length = in.readUByte();
    this.isWide = (in.readByte() & 1) != 0;
    if(this.isWide) {
      this.value = StringCodec.readUnicode(in, length);
    } else {
      this.value = StringCodec.readCompressed(in, length);
    }

  }

  public String getValue() {
    return this.value;
  }
}
