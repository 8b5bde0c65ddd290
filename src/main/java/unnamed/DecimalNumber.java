/*
 * Implements a decimal number on top of DecimalBase, with digits held in base-10000 words whose
 * last word is the most significant. Factory methods build new instances over this number's field.
 * Constructors from a double, a String or another DecimalBase round at once with no sticky bits;
 * the others keep the value unrounded. round cuts the value to getDecimalDigits() digits under the
 * field's rounding mode, and nextAfter adds or subtracts a step built from the digit counts.
 */
package unnamed;

public class DecimalNumber
  extends DecimalBase
{
  public DecimalBase fromString(String value)
  {
    return new DecimalNumber(getField(), value);
  }
  
  public DecimalBase fromInt(int value)
  {
    return new DecimalNumber(getField(), value);
  }
  
  public DecimalBase copy()
  {
    return new DecimalNumber(getField());
  }
  
  public DecimalBase fromDouble(double value)
  {
    return new DecimalNumber(getField(), value);
  }
  
  public DecimalNumber(DecimalField field, double value)
  {
    super(field, value);
    round(0);
  }
  
  public DecimalBase fromByte(byte value)
  {
    return new DecimalNumber(getField(), value);
  }
  
  public DecimalBase convertFrom(DecimalBase decimal)
  {
    // If the two fields report different status, this field's status is set to 1 and operate
    // computes the result, given the limit converted to this type with mode 3 as a reference;
    // nextAfter takes the same path.
    if (getField().getStatus() != decimal.getField().getStatus())
    {
      getField().setStatus(1);
      DecimalBase reference = convertFrom(getLimit());
      reference.mode = 3;
      
      return operate(1, "newInstance", decimal, reference);
    }
    return new DecimalNumber(decimal);
  }
  
  public DecimalNumber(DecimalBase decimal)
  {
    super(decimal);
    round(0);
  }
  
  public DecimalNumber(DecimalField field, byte value)
  {
    super(field, value);
  }
  
  public DecimalNumber(DecimalField field, String value)
  {
    super(field, value);
    round(0);
  }
  
  public DecimalBase fromBytes(byte signum, byte exponent)
  {
    return new DecimalNumber(getField(), signum, exponent);
  }
  
  public DecimalBase fromLong(long value)
  {
    return new DecimalNumber(getField(), value);
  }
  
  // Rounds the base-10000 words to the decimal digit count and returns the status flags raised.
  public int round(int sticky)
  {
    // A zero top word means there are no digits, so nothing is rounded or flagged.
    int last = this.words[(this.words.length - 1)];
    if (last == 0) {
      return 0;
    }
    // Drops one digit per leading zero of the top word; a top word of 42 gives words.length * 4 -
    // 2.
    int digits = this.words.length * 4;
    for (int d = 1000; d > last; digits--) {
      d /= 10;
    }
    int targetDecimals = getDecimalDigits();
    // Removing 6 digits gives wordIndex 1 and removeFrontier 100: the lowest word is cleared and
    // two digits are cut from the next word.
    int removeDigits = digits - targetDecimals;
    int wordIndex = removeDigits / 4;
    int multiplier = 1;
    for (int i = 0; i < removeDigits % 4; i++) {
      multiplier *= 10;
    }
    int removeFrontier = multiplier;
    
    int remove = this.words[wordIndex];
    if ((removeFrontier <= 1) && (targetDecimals == this.words.length * 4 - 3)) {
      return super.round(sticky);
    }
    int guard;
    // guard is the highest discarded digit and sticky records whether any lower one is nonzero: a
    // word of 1234 with removeFrontier 100 gives guard 3 and sticky 4, and keeps 1200. A cut on a
    // word boundary takes the guard from the top digit of the word below.
    if (removeFrontier == 1)
    {
      guard = this.words[(wordIndex - 1)] / 1000 % 10;
      this.words[(wordIndex - 1)] %= 1000;
      sticky |= this.words[(wordIndex - 1)];
    }
    else
    {
      guard = remove * 10 / removeFrontier % 10;
      sticky |= remove % (removeFrontier / 10);
    }
    for (int i = 0; i < wordIndex; i++)
    {
      sticky |= this.words[i];
      this.words[i] = 0;
    }
    remove = remove / removeFrontier * removeFrontier;
    this.words[wordIndex] = remove;
    
    boolean wasUp = false;
    // Half-even and half-odd settle an exact half by the parity of the lowest kept digit; ceiling
    // rounds up only positive values and the default case only negative ones.
    switch (getField().getRoundingMode())
    {
    case ROUND_DOWN: 
      wasUp = false;
      break;
    case ROUND_UP: 
      wasUp = ((guard != 0) || (sticky != 0));
      break;
    case ROUND_HALF_UP: 
      wasUp = ((guard >= 5));
      break;
    case ROUND_HALF_DOWN: 
      wasUp = ((guard > 5));
      break;
    case ROUND_HALF_EVEN: 
      wasUp = ((guard > 5) || ((guard == 5) && (sticky != 0)) || ((guard == 5) && (sticky == 0) && (remove / removeFrontier & 0x1) == 1));
      
      break;
    case ROUND_HALF_ODD: 
      wasUp = ((guard > 5) || ((guard == 5) && (sticky != 0)) || ((guard == 5) && (sticky == 0) && (remove / removeFrontier & 0x1) == 0));
      
      break;
    case ROUND_CEIL: 
      wasUp = (this.sign == 1) && ((guard != 0) || (sticky != 0));
      break;
    default: 
      wasUp = (this.sign == -1) && ((guard != 0) || (sticky != 0));
      break;
    }
    if (wasUp)
    {
      // Adds one unit at the cut, carrying in base 10000; a carry out of the top word grows the
      // array, so 9999 plus 1 leaves 0 and a new top word of 1.
      int next = removeFrontier;
      for (int i = wordIndex; i < this.words.length; i++)
      {
        int sum = this.words[i] + next;
        next = sum / 10000;
        this.words[i] = (sum % 10000);
      }
      if (next != 0)
      {
        grow();
        this.words[(this.words.length - 1)] = next;
      }
    }
    // Underflow is tested before overflow and both before inexactness, so only one flag is set and
    // returned.
    if (this.exponent < -32767)
    {
      getField().setStatus(8);
      return 8;
    }
    if (this.exponent > 32768)
    {
      getField().setStatus(4);
      return 4;
    }
    if ((guard != 0) || (sticky != 0))
    {
      getField().setStatus(16);
      return 16;
    }
    return 0;
  }
  
  public DecimalNumber(DecimalField field, byte signum, byte exponent)
  {
    super(field, signum, exponent);
  }
  
  public int getDecimalDigits()
  {
    // Four digits per word minus three, so a word count of 5 gives 17.
    return getWordCount() * 4 - 3;
  }
  
  public DecimalNumber(DecimalField field)
  {
    super(field);
  }
  
  public DecimalNumber(DecimalField field, long value)
  {
    super(field, value);
  }
  
  public DecimalBase nextAfter(DecimalBase end)
  {
    if (getField().getStatus() != end.getField().getStatus())
    {
      getField().setStatus(1);
      DecimalBase reference = convertFrom(getLimit());
      reference.mode = 3;
      
      return operate(1, "nextAfter", end, reference);
    }
    boolean up = false;
    DecimalBase nearest;
    // up starts as whether this value is above end and flips when this value is above getLimit();
    // true takes the add branch and false the subtract branch.
    if (isGreaterThan(end)) {
      up = true;
    }
    if (equals(end)) {
      return convertFrom(end);
    }
    if (isGreaterThan(getLimit())) {
      up = !up;
    }
    DecimalBase least;
    if (up)
    {
      // When this value equals getLimit() the step becomes withExponent(-32767 - words.length -
      // 1), and a step equal to getLimit() yields the clamped limit instead of a sum.
      DecimalBase limit = of(getDigitCount() - getDecimalDigits() + 1);
      nearest = clampTo(limit, this);
      if (equals(getLimit())) {
        nearest = withExponent(-32767 - this.words.length - 1);
      }
      if (nearest.equals(getLimit()))
      {
        least = convertFrom(getLimit());
        least = clampTo(least, this);
      }
      else
      {
        least = add(nearest);
      }
    }
    else
    {
      nearest = of(getDigitCount());
      nearest = clampTo(nearest, this);
      if (equals(nearest)) {
        nearest = nearest.divide(of(getDecimalDigits()));
      } else {
        nearest = nearest.divide(of(getDecimalDigits() - 1));
      }
      if (equals(getLimit())) {
        nearest = withExponent(-32767 - this.words.length - 1);
      }
      if (nearest.equals(getLimit()))
      {
        least = convertFrom(getLimit());
        least = clampTo(least, this);
      }
      else
      {
        least = subtract(nearest);
      }
    }
    // A positive result from a value that was not positive, or a result landing on getLimit() from
    // another value, sets status 16 and is passed through operate.
    if ((least.signum() == 1) && (signum() != 1))
    {
      getField().setStatus(16);
      least = operate(16, "nextAfter", end, least);
    }
    if ((least.equals(getLimit())) && (!equals(getLimit())))
    {
      getField().setStatus(16);
      least = operate(16, "nextAfter", end, least);
    }
    return least;
  }
  
  public DecimalNumber(DecimalField field, int value)
  {
    super(field, value);
  }
}
