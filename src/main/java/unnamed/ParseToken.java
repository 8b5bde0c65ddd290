/*
 * Represents a token tied to a PatternToken operand. Tokens are ordered and tested for equality by
 * the operand's address, then by priority. One constructor family sets text and priority directly.
 * The other records leading and trailing flags and a second operand, with priority fixed at 3 and
 * empty text.
 */
package unnamed;

public class ParseToken
  implements Comparable<ParseToken>
{
  public final int priority;
  public static final int KIND_BOTH = 3;
  public static final int KIND_END = 2;
  public CharSequence text;
  public PatternToken secondOperand;
  public final PatternToken operand;
  public boolean leading;
  public static final int KIND_START = 1;
  public boolean trailing;
  
  public ParseToken(PatternToken operand, CharSequence text, int priority, ParseTokenAccess access)
  {
    // The access argument is not used.
    this(operand, text, priority);
  }
  
  private ParseToken(PatternToken operand, CharSequence text, int priority)
  {
    this.operand = operand;
    this.text = text;
    this.priority = priority;
  }
  
  @Override
  public boolean equals(Object obj)
  {
    try
    {
      // A null or non-ParseToken argument makes the cast or the comparison throw; that exception
      // is caught and reported as not equal.
      return compareTo((ParseToken)obj) == 0;
    }
    catch (RuntimeException ex) {}
    return false;
  }
  
  @Override
  public int hashCode()
  {
    return this.operand.hashCode() + this.priority;
  }
  
  public ParseToken(PatternToken operand, boolean leading, PatternToken right, boolean trailing, char priority)
  {
    this(operand, leading, right, trailing);
    // The char becomes the text, not the priority. For example, '+' gives text "+" while the
    // priority stays 3.
    this.text = (priority + "");
  }
  
  public int compareTo(ParseToken other)
  {
    int cmpAddrs = operand.address - other.operand.address;
    if (cmpAddrs != 0) {
      return cmpAddrs;
    }
    return priority - other.priority;
  }
  
  public ParseToken(PatternToken operand, boolean leading, PatternToken right, boolean trailing)
  {
    this.operand = operand;
    this.leading = leading;
    this.secondOperand = right;
    this.trailing = trailing;
    this.priority = 3;
    this.text = "";
  }
}
