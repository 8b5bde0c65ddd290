package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public abstract class StreamEncoder implements Block {
  public BlockInfo header;

  /**
   * Write the body of the block
   * 
   * @param os output stream to write block contents to
   * @throws IOException if writing fails
   */
  public abstract void writeBody(OutputStream os) throws IOException;

  public StreamEncoder(BlockInfo header) {
    this.header = header;
  }

  @Override
  public void writeTo(OutputStream os) throws IOException {
    writeBody(os);
  }

  public void writeBytes(OutputStream os, byte[] data) throws IOException {
    os.write(data);
  }

}
