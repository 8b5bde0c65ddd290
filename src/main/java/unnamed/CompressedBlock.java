/*
 * Binary record holding, after an 8-byte record header, a 16-byte identifier, eight 4-byte integer
 * fields, two single-byte settings and a raw payload. readFrom and writeTo walk these fields in
 * the same fixed order, so the length stored in the header is the 50-byte fixed body plus the
 * payload. getLength adds the header bytes to that. The static deflate and inflate helpers convert
 * byte arrays in zlib format with java.util.zip and use no instance state.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.InflaterInputStream;

public class CompressedBlock extends BinaryRecord {
  public static final String EMPTY = "";
  private static final int HEADER_SIZE = 8;
  private byte compression;
  private int frameCount;
  private int sequence;
  private int flags;
  private int checksum;
  private int mode;
  private byte filter;
  private int width;
  private int height;
  private int depth;
  /**
   * Passed by reference: setUuid and getUuid hand over the same array, and writeTo copies exactly
   * 16 bytes from it, so it must hold at least 16.
   */
  private byte[] uuid;
  /**
   * Must be set before getLength or writeTo, which both read its length; readFrom replaces it with
   * a freshly copied array.
   */
  private byte[] payload;

  public int getWidth() {
    return this.width;
  }

  public int getFlags() {
    return this.flags;
  }

  public void setFilter(final byte filter) {
    this.filter = filter;
  }

  public void setWidth(final int width) {
    this.width = width;
  }

  public byte[] getUuid() {
    return this.uuid;
  }

  public int getHeight() {
    return this.height;
  }

  public byte getFilter() {
    return this.filter;
  }

  public void setDepth(final int depth) {
    this.depth = depth;
  }

  public int getSequence() {
    return this.sequence;
  }

  public static byte[] deflate(final byte[] bytes) {
    final ByteArrayOutputStream compressedBytes = new ByteArrayOutputStream();
    final DeflaterOutputStream deflaterStream = new DeflaterOutputStream(compressedBytes);
    try {
      for (int i = 0; i < bytes.length; i++) {
        deflaterStream.write(bytes[i]);
      }
      // close finishes the deflate stream and writes its trailing data; reading compressedBytes
      // before that would give incomplete output.
      deflaterStream.close();
    } catch (final IOException ex) {
      throw new RecordException(ex.toString());
    }
    return compressedBytes.toByteArray();
  }

  public int getFrameCount() {
    return this.frameCount;
  }

  @Override
  public int getLength() {
    final int payloadLength = this.payload.length;
    // 8 header bytes plus the 50-byte fixed body: a 100-byte payload gives 158, which is also what
    // writeTo returns.
    return 58 + payloadLength;
  }

  public static byte[] inflate(final byte[] bytes, final int offset, final int length) {
    final byte[] compressedBytes = new byte[length];
    // Copies exactly length bytes starting 50 bytes past offset, so offset + 50 + length must not
    // exceed bytes.length, or arraycopy throws.
    System.arraycopy(bytes, offset + 50, compressedBytes, 0, length);
    final InputStream compressedBytesStream = new ByteArrayInputStream(compressedBytes);
    final InflaterInputStream inflaterStream = new InflaterInputStream(compressedBytesStream);
    final ByteArrayOutputStream decompressedBytes = new ByteArrayOutputStream();
    try {
      int decompressedByte;
      // Reads one byte at a time until the inflater returns -1 at the end of the data; corrupt
      // input surfaces as an IOException, which is rethrown as RecordException.
      while ((decompressedByte = inflaterStream.read()) != -1) {
        decompressedBytes.write(decompressedByte);
      }
    } catch (final IOException ex) {
      throw new RecordException(ex.toString());
    }
    return decompressedBytes.toByteArray();
  }

  public int getDepth() {
    return this.depth;
  }

  public byte getCompression() {
    return this.compression;
  }

  @Override
  public String toString() {
    final String nl = System.getProperty(ImageFilterException.j(""));
    final ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
    String dataStr = null;
    try {
      // If the dump fails, the exception text is shown in place of the hex so that the dump step
      // does not make toString throw.
      HexFormat.dump(this.payload, 0L, byteOut, 0);
      dataStr = byteOut.toString();
    } catch (final Exception e2) {
      dataStr = e2.toString();
    }
    return this.getClass().getName() + "" + nl + FloatRange.decodeText("") + HexFormat.toHex(this.getRecordId()) + nl + ImageFilterException.j("") + HexFormat.toHex(this.getOptions()) + nl + FloatRange.decodeText("") + HexFormat.bytesToHex(this.uuid) + nl + ImageFilterException.j("") + this.mode + nl + FloatRange.decodeText("") + this.flags + nl + ImageFilterException.j("") + this.depth + nl + FloatRange.decodeText("") + this.width + nl + ImageFilterException.j("") + this.height + nl + FloatRange.decodeText("") + this.frameCount + nl + ImageFilterException.j("") + this.sequence + nl + FloatRange.decodeText("") + this.checksum + nl + ImageFilterException.j("") + this.compression + nl + FloatRange.decodeText("") + this.filter + nl + ImageFilterException.j("") + nl + dataStr;
  }

  public void setCompression(final byte compression) {
    this.compression = compression;
  }

  public void setChecksum(final int checksum) {
    this.checksum = checksum;
  }

  public void setSequence(final int sequence) {
    this.sequence = sequence;
  }

  public void setFlags(final int flags) {
    this.flags = flags;
  }

  @Override
  public String getDescriptor() {
    return FloatRange.decodeText("");
  }

  public void setMode(final int mode) {
    this.mode = mode;
  }

  public int getMode() {
    return this.mode;
  }

  public int getChecksum() {
    return this.checksum;
  }

  @Override
  public int readFrom(final byte[] bytes, final int byteOffset, final BytesDecoder version) {
    // The value readHeader returns is used as the body length after the 8-byte header; fields are
    // then read from start in the order writeTo writes them.
    final int headerLength = readHeader(bytes, byteOffset);
    final int start = byteOffset + 8;
    int pos = 0;
    this.uuid = new byte[16];
    System.arraycopy(bytes, start + pos, this.uuid, 0, 16);
    pos += 16;
    this.mode = ByteReader2.getInt(bytes, start + pos);
    pos += 4;
    this.flags = ByteReader2.getInt(bytes, start + pos);
    pos += 4;
    this.depth = ByteReader2.getInt(bytes, start + pos);
    pos += 4;
    this.width = ByteReader2.getInt(bytes, start + pos);
    pos += 4;
    this.height = ByteReader2.getInt(bytes, start + pos);
    pos += 4;
    this.frameCount = ByteReader2.getInt(bytes, start + pos);
    pos += 4;
    this.sequence = ByteReader2.getInt(bytes, start + pos);
    pos += 4;
    this.checksum = ByteReader2.getInt(bytes, start + pos);
    pos += 4;
    this.compression = bytes[start + pos];
    pos++;
    this.filter = bytes[start + pos];
    pos++;
    // After the fixed fields pos is 50 (16 + 8 * 4 + 2), so a stored length of 150 leaves a
    // 100-byte payload; a length under 50, or one running past the end of bytes, is rejected.
    final int payloadLength = headerLength - pos;
    if (payloadLength < 0 || payloadLength > bytes.length - (start + pos)) {
      throw new RecordException("Invalid record length: " + headerLength);
    }
    this.payload = new byte[payloadLength];
    System.arraycopy(bytes, start + pos, this.payload, 0, payloadLength);
    pos += payloadLength;
    // Total bytes consumed, header included, for example 158 for a 100-byte payload.
    return 8 + pos;
  }

  public byte[] getPayload() {
    return this.payload;
  }

  @Override
  public int writeTo(final int pos, final byte[] bytes, final SerializationListener writer) {
    // The listener is told before any byte is written, and at the end it gets the end position and
    // the byte count.
    writer.beforeWrite(pos, this.getRecordId(), this);
    ByteReader2.putShort(bytes, pos, this.getOptions());
    ByteReader2.putShort(bytes, pos + 2, this.getRecordId());
    // Body length excludes the 8-byte header, mirroring the subtraction in readFrom.
    final int byteCount = this.payload.length + 50;
    ByteReader2.putInt(bytes, pos + 4, byteCount);
    int position = pos + 8;
    System.arraycopy(this.uuid, 0, bytes, position, 16);
    position += 16;
    ByteReader2.putInt(bytes, position, this.mode);
    position += 4;
    ByteReader2.putInt(bytes, position, this.flags);
    position += 4;
    ByteReader2.putInt(bytes, position, this.depth);
    position += 4;
    ByteReader2.putInt(bytes, position, this.width);
    position += 4;
    ByteReader2.putInt(bytes, position, this.height);
    position += 4;
    ByteReader2.putInt(bytes, position, this.frameCount);
    position += 4;
    ByteReader2.putInt(bytes, position, this.sequence);
    position += 4;
    ByteReader2.putInt(bytes, position, this.checksum);
    position += 4;
    bytes[position] = this.compression;
    position++;
    bytes[position] = this.filter;
    position++;
    // bytes must have room up to pos + getLength(), the exact count this method writes.
    System.arraycopy(this.payload, 0, bytes, position, this.payload.length);
    position += this.payload.length;
    writer.afterWrite(position, this.getRecordId(), position - pos, this);
    final int len = position - pos;
    return len;
  }

  public void setPayload(final byte[] payload) {
    this.payload = payload;
  }

  public void setFrameCount(final int frameCount) {
    this.frameCount = frameCount;
  }

  public void setHeight(final int height) {
    this.height = height;
  }

  public void setUuid(final byte[] uuid) {
    this.uuid = uuid;
  }
}
