package unnamed;

/**
 * Block of bytes.
 **/
public class ByteBlock extends AbstractBlock2 {
    public ByteBlock(int offset, int length, byte[] data) {
      super(offset, length, data);
    }

    /**
     * Describes this block by its byte count.
     */
    public String format(boolean verbose) {
      final StringBuffer sb = new StringBuffer();
      sb.append(AbstractCodec.decodeString(""));
      sb.append(data.length);
      sb.append(StringCodec.decode(""));

      return sb.toString();
    }
}
