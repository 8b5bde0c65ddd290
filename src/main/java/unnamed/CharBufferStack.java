/*
 * A char stack filling the inherited buffer from its end toward index 0; count is the depth and
 * the top sits at buffer.length minus count.
 */
package unnamed;

public class CharBufferStack extends CharBuffer {

  public final ColognePhonetic source;

  @Override
  public char[] slice(final int from,final int _length) {
    final char[] out = new char[_length];
    System.arraycopy(buffer,buffer.length - count + from,out,0,_length);
    return out;
  }

  public char pop() {
    char c = peek();
    --count;
    return c;
  }

  public char peek() {
    return buffer[remaining()];
  }

  /**
   * count rises before the write so the new char lands one slot below the old top.
   */
  public void push(char chr) {
    ++count;
    buffer[remaining()] = chr;
  }

  public CharBufferStack(ColognePhonetic _source,char[] _buffer) {
    super(_source,_buffer);
    source = _source;
  }

  public int remaining() {
    return buffer.length - count;
  }
}
