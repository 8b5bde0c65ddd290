/*
 * Computes a text replace with a 1-based start. It deletes count characters from start, then
 * inserts the new text at that position. If an argument fails to evaluate, that argument's error
 * code is returned instead of a result.
 */
package unnamed;

public final class ReplaceFunction
  extends ArgumentDispatcher
{
  public Value dispatch(int rowIndex, int columnIndex, Value oldTextArg, Value startArg, Value lengthArg, Value newTextArg)
  {
    String oldText = null;
    int start;
    int count;
    String newText;
    try {
      oldText = Operator.evaluateString(oldTextArg, rowIndex, columnIndex);
      start = Operator.evaluateInt(startArg, rowIndex, columnIndex);
      count = Operator.evaluateInt(lengthArg, rowIndex, columnIndex);
      newText = Operator.evaluateString(newTextArg, rowIndex, columnIndex);
    } catch (ErrorCodeException e) {
      return e.getErrorCode();
    }
    if ((start < 1) || (count < 0))
      return TypeCode4.FIFTEEN;
    StringBuffer buffer = new StringBuffer(oldText);
    // StringBuffer.delete clamps its end to the length, so a count running past the end deletes to
    // the end. Example: "abcdef", start 2, count 3 removes "bcd", leaving "aef".
    if ((start <= oldText.length()) && (count != 0))
      buffer.delete(start - 1, start - 1 + count);
    // A start beyond the remaining text appends: "abc" with start 10 becomes "abc" followed by
    // newText.
    if (start > buffer.length()) {
      buffer.append(newText);
    } else {
      buffer.insert(start - 1, newText);
    }
    return new StringValue(buffer.toString());
  }
}
