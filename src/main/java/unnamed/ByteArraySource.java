package unnamed;

/**
 * Data read from a byte array held in memory.
 */
public class ByteArraySource {
  protected final byte[] bytes;

  public ByteArraySource(final byte[] bytes) {
    this.bytes = bytes;
  }
}
