/*
 * Holds a byte array with a read position and a limit. It serves unsigned bytes from the position
 * up to the limit and appends new bytes at the limit. When an append would overflow the array,
 * write moves the unread bytes to index 0 or into a larger array, so position and limit stay valid
 * offsets into the current buffer.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;

public class ByteRingBuffer
{
  private byte[] buffer;
  private int position;
  private int limit;
  
  public int read()
  {
    // Masking with 0xFF yields 0 to 255, which leaves -1 free to mean no more data.
    if (this.position < this.limit) {
      return this.buffer[(this.position++)] & 0xFF;
    }
    return -1;
  }
  
  public void setRange(byte[] buffer, int pointer, int length)
  {
    // A null array keeps the current backing array. A negative pointer then extends the readable
    // window by length bytes starting at the old limit; otherwise the window becomes pointer to
    // pointer plus length.
    if (buffer == null)
    {
      if ((length < 0) || (this.limit + length > this.buffer.length)) {
        throw new IllegalArgumentException();
      }
      if (pointer < 0)
      {
        this.position = this.limit;
        this.limit += length;
      }
      else
      {
        this.limit = (pointer + length);
        this.position = pointer;
      }
    }
    else
    {
      if ((pointer < 0) || (length < 0) || (pointer + length > buffer.length)) {
        throw new IllegalArgumentException();
      }
      this.buffer = buffer;
      this.limit = (pointer + length);
      this.position = pointer;
    }
  }
  
  public synchronized void write(byte[] buffer, int pointer, int length)
  {
    if ((length < 0) || (pointer < 0) || (length + pointer > buffer.length)) {
      throw new IllegalArgumentException();
    }
    if (this.limit + length <= this.buffer.length)
    {
      System.arraycopy(buffer, pointer, this.buffer, this.limit, length);
      this.limit += length;
    }
    else
    {
      // Example: an 8-byte array with position 5 and limit 8 that receives 3 bytes holds 3 unread
      // plus 3 new, which fits. The unread bytes move to indices 0 to 2, the new ones land at 3 to
      // 5, and the limit becomes 6.
      if (this.limit - this.position + length <= this.buffer.length)
      {
        System.arraycopy(this.buffer, this.position, this.buffer, 0, this.limit -

          this.position);
      }
      else
      {
        byte[] newbuf = this.buffer;
        // The new array is sized exactly to the unread plus incoming bytes, so it has no spare
        // room after this write.
        this.buffer = new byte[this.limit - this.position + length];
        System.arraycopy(newbuf, this.position, this.buffer, 0, this.limit -

          this.position);
      }
      this.limit -= this.position;
      this.position = 0;
      System.arraycopy(buffer, pointer, this.buffer, this.limit, length);
      this.limit += length;
    }
  }
  
  public ByteRingBuffer(byte[] buffer, int pointer, int buflength)
  {
    this.buffer = buffer;
    this.position = pointer;
    this.limit = (pointer + buflength);
  }
  
  public ByteRingBuffer(byte[] buffer)
  {
    // Reading starts at index 0 and covers the whole array.
    this.buffer = buffer;
    this.limit = buffer.length;
  }
  
  /**
   * Same as read, but an empty window raises EOFException instead of returning -1.
   */
  public int readRequired()
    throws IOException
  {
    if (this.position < this.limit) {
      return this.buffer[(this.position++)] & 0xFF;
    }
    throw new EOFException();
  }
}
