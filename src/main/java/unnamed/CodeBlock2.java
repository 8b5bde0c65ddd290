/*
 * Holds one fixed-size byte block described by a BlockInfo, with a count of the bytes really read,
 * and writes the block as a stream body. A block comes from a stream, from a Sector, or from
 * split, which cuts a larger array into header-sized pieces and pads unused space with the fill
 * byte -1. getBlockAt maps a flat position to a block and an offset, using the header's flags as a
 * shift and its size minus one as a mask.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

public final class CodeBlock2 extends StreamEncoder
{
  private static final byte FILL = -1;
  private int validBytes;
  private byte[] bytes;

  private CodeBlock2(BlockInfo hdr)
  {
    super(hdr);
    bytes = new byte[hdr.getSize()];
    Arrays.fill(bytes, (byte)getFill());

  }

  public static CodeBlock2[] split(BlockInfo h, byte[] block, int validBytes)
  {
    CodeBlock2[] cbs;
    // Ceiling division: validBytes 1000 with size 512 gives 2 blocks, and validBytes 0 gives an
    // empty array.
    cbs = new CodeBlock2[(validBytes + h.getSize() - 1)
        / h.getSize()];
    for (int i = 0, block_offs = 0; i < cbs.length; i++, block_offs += h.getSize())
    {
      cbs[i] = new CodeBlock2(h);
      // The tail of a short last block, and any block past the end of the array, stays at the fill
      // byte.
      if (block_offs < block.length) {
        int len = Math.min(h.getSize(), block.length - block_offs);
        System.arraycopy(block, block_offs, cbs[i].bytes, 0, len);
        if (len != h.getSize()) {
          Arrays.fill(cbs[i].bytes, len, h.getSize(), (byte)getFill());
        }
      } else {
        Arrays.fill(cbs[i].bytes, (byte) getFill());
      }
    }
    return cbs;

  }

  public boolean isPartial() {
    // Reports true whenever the read count differs from the header size, for example for a short
    // final block of a stream.
    return validBytes != header.getSize();
  }

  public static byte getFill() {
    return FILL;
  }

  public static ByteStreamReader getBlockAt(CodeBlock2[] cbs, int pos) {
    if (cbs == null || cbs.length == 0)
      return null;
    final BlockInfo h = ((CodeBlock2) cbs[0]).header;
    final int lsh = h.getFlags();
    final int blk = h.getSize();
    final int indl = blk - 1;
    // The shift and mask agree only when the size is a power of two equal to 1 << flags. For
    // example, shift 9 and size 512 turn pos 1300 into block 2, offset 276.
    final int ind = pos >> lsh;
    final int off = pos & indl;
    return new ByteStreamReader(cbs[ind].bytes, off);
  }

  /**
   * Reads the block contents from a stream; a stream already at its end
   * gives zero valid bytes.
   */
  public CodeBlock2(InputStream in,
                        BlockInfo hdr) throws IOException
  {
    this(hdr);
    int n = StreamUtils.readFully(in, bytes);
    // readFully's -1 for an exhausted stream is stored as 0 valid bytes.
    validBytes = (n == -1 ? 0 : n);
  }

  public CodeBlock2(Sector pdiffD)
      throws IOException
  {
    // A sector size of 512 selects the small block header and any other size the large one. The
    // array returned by getData becomes the block's bytes.
    super(pdiffD.getBlockSize() == 512 ? BlockInfo.SMALL_BLOCK : BlockInfo.LARGE_BLOCK);
    bytes = pdiffD.getData();
    validBytes = bytes.length;
  }

  @Override
  public void writeBody(OutputStream out) throws IOException {
    writeBytes(out, bytes);
  }

  public int getValidBytes() {
    return validBytes;
  }

}
