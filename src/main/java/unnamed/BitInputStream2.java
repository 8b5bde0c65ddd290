package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
  *   Allows the reading of a stream at the bit level, and the tracking of your position within the stream
  *   as you go along.
 */
public class BitInputStream2 extends InputStream implements BitReader2
{
  private final InputStream stream;

  private int currentByte; // A buffer for the current byte. It's an int instead of a byte in order to avoid repeated casting.
  private long bytePosition = 0; // The number of bytes taken from the stream so far.
  private int bitsRemaining = 0;


  /** Drops the remaining bits in the current byte, and begins the next call to read() on the next byte in the
  *            input stream. */
  public void alignToByte()
  {
    bitsRemaining = 0;
  }
  /****** Constructor ******/
  public BitInputStream2(InputStream inputStream)
  {
    // bitsRemaining equal to 0 forces a new byte to be loaded during the first use of the stream.
    bitsRemaining = 0;

    // Start the byte position at 0.
    bytePosition = 0;

    // Save the input stream.
    stream = inputStream;
  }


  /** Returns the position of the stream in bytes. Also, every 8 bits counts for one more byte, even if
  *            not every bit in that byte has been read. */
  public long getPosition()
  {
    return bytePosition;
  }

  /**
    * Reads the given number of bits. Fewer than 8 bits are taken from the buffered byte; 8, 16, 24 or 32 bits
    * are read whole bytes at a time and require the stream to be byte-aligned.
    */
  public final int readBits(int numBits) throws IOException
  {
    // Small numbers of bits can use a very fast algorithm.
    if(numBits < 8)
    {
      // Load the next byte if necessary.
      if(bitsRemaining == 0)
      {
        currentByte = stream.read();
        bitsRemaining = 8;
        bytePosition++;
      }

      // Make sure we have enough bits available.
      if(numBits > bitsRemaining)
        throw new IOException(com.drew.lang.NuL.j_3(""));

      bitsRemaining -= numBits;
      final int result = currentByte >> (bitsRemaining);

      // Drop most significant bits
      switch (numBits)
      {
        case 1:
          return result & 0x1;
        case 2:
          return result & 0x3;
        case 3:
          return result & 0x7;
        case 4:
          return result & 0xF;
        case 5:
          return result & 0x1F;
        case 6:
          return result & 0x3F;
        case 7:
          return result & 0x7F;
      }
    }

    // If we make it to this point, then we're reading a big number of bits. Thus, we'll have to build
    // the result byte-by-byte.

    // The stream must be byte-aligned here.
    if(bitsRemaining > 0)
      throw new IOException(XmlMetadataUtil.xorDecode(""));

    if(numBits == 8)
    {
      bytePosition++; // Update our position!
      return stream.read();
    }
    else if(numBits == 16)
    {
      bytePosition += 2; // Update our position!
      return (stream.read() << 8) | (stream.read() << 0);
    }
    else if(numBits == 24)
    {
      bytePosition += 3; // Update our position!
      return (stream.read() << 16) | (stream.read() << 8) | (stream.read() << 0);
    }
    else if(numBits == 32)
    {
      bytePosition += 4; // Update our position!
      return (stream.read() << 24) | (stream.read() << 16) | (stream.read() << 8) | (stream.read() << 0);
    }
    else
      throw new IOException(com.drew.lang.NuL.j_3(""));
  }

  public int read() throws IOException
  {
    if(bitsRemaining > 0)
      throw new IOException(XmlMetadataUtil.xorDecode(""));

    return stream.read();
  }
}
