/*
 * Supplies CodeBlock2 parts in one of two ways: from an array cloned at construction, or from an
 * encoder that writes into a size-limited byte buffer. Each call to buildParts with an encoder
 * present runs the encoder again. It then splits the output into parts of bufferSize and stores
 * them in place of the previous parts.
 */
package unnamed;

import java.io.ByteArrayOutputStream;

public final class PayloadBuilder
{
  private CodeBlock2[] parts;
  private final LListener encoder;
  private final BlockInfo context;
  private final String name;
  private final int bufferSize;
  private final MessageStrings sink;

  public PayloadBuilder(BlockInfo context, CodeBlock2[] parts)
  {
    this.context = context;
    // Cloning means later changes to the caller's array do not alter the parts, though the
    // CodeBlock2 objects themselves are shared.
    this.parts = ((CodeBlock2[])parts.clone());
    sink = null;
    name = null;
    bufferSize = -1;
    encoder = null;
  }

  public boolean hasData()
  {
    return (parts.length > 0) || (encoder != null);
  }

  public CodeBlock2[] buildParts()
  {
    if ((hasData()) && (encoder != null))
    {
      ByteArrayOutputStream out = new ByteArrayOutputStream(bufferSize);
      LimitedOutputStream limited = new LimitedOutputStream(out, bufferSize);
      Entry3 params = new Entry3(limited, sink, name, bufferSize);
      encoder.onEvent(params);
      parts = CodeBlock2.split(context, out.toByteArray(), bufferSize);
    }
    return parts;
  }

  public PayloadBuilder(BlockInfo context, MessageStrings sink, String name, int bufferSize, LListener encoder) {
    this.context = context;
    parts = new CodeBlock2[0];
    this.sink = sink;
    this.name = name;
    this.bufferSize = bufferSize;
    this.encoder = encoder;
  }
}
