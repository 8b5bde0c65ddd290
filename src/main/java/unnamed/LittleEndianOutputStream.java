/*
 * Writes primitives lowest byte first to the wrapped stream, turning each IOException into an
 * unchecked RuntimeException so DataWriter callers need not catch it.
 */
package unnamed;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Basic data output stream.
 * <ul>
 * <li>Data is output as little-endian.
 * </ul>
 *
 * @see java.io.DataOutputStream
 */
public final class LittleEndianOutputStream extends FilterOutputStream implements DataWriter {

  public LittleEndianOutputStream(OutputStream aOutputStream) {
    super(aOutputStream);
  }

  @Override
  public void write(byte[] aBuffer) {
    try {
      super.write(aBuffer);
    } catch (IOException e) {
      throw new RuntimeException(e);
    }
  }

  public void writeDouble(double aValue) {
    writeLong(Double.doubleToLongBits(aValue));
  }

  public void writeInt(int aValue) {
    // 0x12345678 is written as the bytes 78 56 34 12.
    int b0 = (aValue >>> 0) & 0xFF;
    int b1 = (aValue >>> 8) & 0xFF;
    int b2 = (aValue >>> 16) & 0xFF;
    int b3 = (aValue >>> 24) & 0xFF;

    try {
      out.write(b0);
      out.write(b1);
      out.write(b2);
      out.write(b3);
    } catch (IOException e) {
      throw new RuntimeException(e);
    }
  }

  public void writeLong(long aValue) {
    // The low 32 bits go first, then the high 32; each int cast keeps only the low 32 bits of the
    // shifted value.
    writeInt((int) (aValue >> 0));
    writeInt((int) (aValue >> 32));
  }

  public void writeShort(int aValue) {
    // Only the low 16 bits are written; higher bits of aValue are dropped.
    int b1 = (aValue >>> 8) & 0xFF;
    int b0 = (aValue >>> 0) & 0xFF;

    try {
      out.write(b0);
      out.write(b1);
    } catch (IOException e) {
      throw new RuntimeException(e);
    }
  }

  public void writeByte(int aValue) {
    try {
      out.write(aValue);
    } catch (IOException e) {
      throw new RuntimeException(e);
    }
  }

  @Override
  public void write(byte[] aBuffer,int aOffset,int aLength) {
    try {
      // FilterOutputStream routes write(byte[]) here and then sends each byte through write(int)
      // to out.
      super.write(aBuffer,aOffset,aLength);
    } catch (IOException e) {
      throw new RuntimeException(e);
    }

  }
}
