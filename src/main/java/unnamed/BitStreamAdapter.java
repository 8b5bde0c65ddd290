package unnamed;

import java.io.InputStream;

/**
 * The Class BitStreamAdapter.
 */
public final class BitStreamAdapter implements BitReader3 {

  /* (non-Javadoc)
   * @see unnamed.BitReader3#available()
   */
  @Override
  public int available() {
    return reader.available();
  }

  /** The reader. */
  private final BitDecoder reader;
  
  /**
   * Instantiates a new bit stream adapter.
   *
   * @param is the is
   */
  public BitStreamAdapter(final InputStream is) {
    reader = DataInput.wrap(is);
  }
  
  /* (non-Javadoc)
   * @see unnamed.BitReader3#readByte()
   */
  @Override
  public int readByte() {
    return reader.next();
  }
  
  /* (non-Javadoc)
   * @see unnamed.BitReader3#readWord()
   */
  @Override
  public int readWord() {
    return reader.next();
  } 
  
  
}
