/*
 * Record with tag 4147 and no body: its data length is 0, writeTo emits nothing, the DataInput
 * constructor reads nothing, and clone returns a new empty instance.
 */
package unnamed;

public final class EmptyChunk extends AbstractRecord {
  public static final short TAG_ID = 4147;

  public EmptyChunk(final DataInput dataInput) {
    super();
  }

  @Override
  public String toString() {
    final StringBuffer buffer = new StringBuffer();
    buffer.append(TextTransform.decodeText(""));
    buffer.append(com.drew.imaging.riff.nul.j(""));
    return buffer.toString();
  }

  @Override
  public short getTagId() {
    return TAG_ID;
  }

  @Override
  public int getDataLength() {
    return 0;
  }

  @Override
  public Object clone() {
    final EmptyChunk clone = new EmptyChunk();
    return clone;
  }

  public EmptyChunk() {
    super();
  }

  @Override
  public void writeTo(final DataWriter out) {
  }
}
