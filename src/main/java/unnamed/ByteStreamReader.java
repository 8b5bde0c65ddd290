/*
 * Little-endian cursor over a byte array: each read advances position, while limit stays at the
 * array length so remaining reports the unread count. Reads do no bounds checks of their own, so
 * running past the end throws ArrayIndexOutOfBoundsException. The *From methods and
 * readTrailingShort build one value from bytes of another reader followed by bytes of this one,
 * letting a value straddle two buffers.
 */
package unnamed;

public final class ByteStreamReader {
   private int position;
   private int limit;

   public int readInt() {
      int p = this.position;
      final int b0 = this.buffer[p++] & 0xFF;
      final int b1 = this.buffer[p++] & 0xFF;
      final int b2 = this.buffer[p++] & 0xFF;
      final int b3 = this.buffer[p++] & 0xFF;
      this.position = p;
      // Example: bytes 01 02 03 04 give 0x04030201.
      return (b3 << 24) + (b2 << 16) + (b1 << 8) + (b0 << 0);
   }

   public ByteStreamReader(byte[] buffer, int start) {
      super();
      this.buffer = buffer;
      this.position = start;
      this.limit = this.buffer.length;
   }

   private final byte[] buffer;

   public void readBytes(byte[] dest, int destOffset, int length) {
      System.arraycopy(this.buffer, this.position, dest, destOffset, length);
      this.position += length;
   }

   // Low byte is the last byte of the source buffer, high byte the next byte of this one.
   public int readTrailingShort(ByteStreamReader source) {
      int index = source.buffer.length - 1;
      final int low = source.buffer[index++] & 0xFF;
      // Only this reader's position advances; the source reader is left as it was.
      final int high = this.buffer[this.position++] & 0xFF;
      return (high << 8) + (low << 0);
   }

   public int readUnsignedShort() {
      int p = this.position;
      final int b0 = this.buffer[p++] & 0xFF;
      final int b1 = this.buffer[p++] & 0xFF;
      this.position = p;
      return (b1 << 8) + (b0 << 0);
   }

   public int readIntFrom(ByteStreamReader source, int offset) {
      byte[] bytes = new byte[4];
      // With offset 1, one byte comes from source at its position and three from the start of this
      // buffer, after which this reader's position is 3.
      this.copyCircular(source, offset, bytes);
      final int b0 = bytes[0] & 0xFF;
      final int b1 = bytes[1] & 0xFF;
      final int b2 = bytes[2] & 0xFF;
      final int b3 = bytes[3] & 0xFF;
      return (b3 << 24) + (b2 << 16) + (b1 << 8) + (b0 << 0);
   }

   public int remaining() {
      return this.limit - this.position;
   }

   public long readLong() {
      int p = this.position;
      final int b0 = this.buffer[p++] & 0xFF;
      final int b1 = this.buffer[p++] & 0xFF;
      final int b2 = this.buffer[p++] & 0xFF;
      final int b3 = this.buffer[p++] & 0xFF;
      final int b4 = this.buffer[p++] & 0xFF;
      final int b5 = this.buffer[p++] & 0xFF;
      final int b6 = this.buffer[p++] & 0xFF;
      final int b7 = this.buffer[p++] & 0xFF;
      this.position = p;
      // The high bytes are widened to long before shifting, so a set top bit in b3 does not turn
      // the sum negative; b2 and below fit in an int.
      return (((long) b7) << 56) + (((long) b6) << 48) + (((long) b5) << 40) + (((long) b4) << 32) + ((long) b3 << 24)
            + (b2 << 16) + (b1 << 8) + (b0 << 0);
   }

   public long readLongFrom(ByteStreamReader source, int offset) {
      byte[] bytes = new byte[8];
      // The first offset bytes come from source and the remaining ones from this buffer's start,
      // leaving this position just past them.
      this.copyCircular(source, offset, bytes);
      final int b0 = bytes[0] & 0xFF;
      final int b1 = bytes[1] & 0xFF;
      final int b2 = bytes[2] & 0xFF;
      final int b3 = bytes[3] & 0xFF;
      final int b4 = bytes[4] & 0xFF;
      final int b5 = bytes[5] & 0xFF;
      final int b6 = bytes[6] & 0xFF;
      final int b7 = bytes[7] & 0xFF;
      return (((long) b7) << 56) + (((long) b6) << 48) + (((long) b5) << 40) + (((long) b4) << 32) + ((long) b3 << 24)
            + (b2 << 16) + (b1 << 8) + (b0 << 0);
   }

   // Fills dest with the source's pending bytes, then continues from the start of this buffer.
   private void copyCircular(ByteStreamReader source, int length, byte[] dest) {
      final int head = length;
      // Offset must not exceed dest.length or the bytes left in source, or arraycopy throws; the
      // source position is not advanced.
      System.arraycopy(source.buffer, source.position, dest, 0, head);
      final int tail = dest.length - head;
      System.arraycopy(this.buffer, 0, dest, head, tail);
      // The position is set rather than added to, so any earlier position in this reader is
      // discarded.
      this.position = tail;
   }

   public int readUnsignedByte() {
      return this.buffer[this.position++] & 0xFF;
   }
}
