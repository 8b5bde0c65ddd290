/*
 * Scans a fixed text with a cursor. parseBoundedInt consumes consecutive ASCII digits starting at
 * pos and moves the cursor past them. The other methods let callers read and step the same cursor.
 * Reading past the end yields the NUL char instead of throwing, and that value also ends a digit
 * run.
 */
package unnamed;

public class NumberParser {
  private int pos = 0;
  private String text;

  /**
   * The input argument is only passed on to the failure. The digits come from the stored text at
   * the current position.
   */
  public int parseBoundedInt(String input, int max) throws ParseFailure {
    int value = 0;
    boolean found = false;

    for(char ch = this.charAt(this.pos); '0' <= ch && ch <= '9'; ch = this.charAt(this.pos)) {
      // Subtracting 48 maps an ASCII digit to its value, so "42" builds 4 and then 42.
      value = value * 10 + (ch - 48);
      found = true;
      ++this.pos;
    }

    if(found) {
      // clamp to [0, max]; a negative value means the accumulation overflowed
      if(value > max) {
        value = max;
      } else if(value < 0) {
        value = 0;
      }

      return value;
    } else {
      // When no digit is found, pos stays where it was and the failure carries code 5.
      throw new ParseFailure(input, 5);
    }
  }

  public int getPos() {
    return this.pos;
  }

  public void advance() {
    ++this.pos;
  }

  public char currentChar() {
    return this.pos < this.text.length()?this.text.charAt(this.pos):0;
  }

  public int length() {
    return this.text.length();
  }

  public boolean hasMore() {
    return this.pos < this.text.length();
  }

  public char charAt(int index) {
    return index < this.text.length()?this.text.charAt(index):0;
  }

  public NumberParser(String text) {
    this.text = text;
  }
}
