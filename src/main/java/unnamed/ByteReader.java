/*
 * Abstract byte source that reads up to length bytes into a caller's buffer and reports a depth
 * value.
 */
package unnamed;

public abstract class ByteReader {
  public abstract int read(int length, byte[] buffer);

  public abstract int getDepth();
}
