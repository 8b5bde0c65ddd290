package unnamed;

/**
 * The Class FrameHeader.
 */
public class FrameHeader extends IndexHolder {
  
  /** The width, height and precision. */
  public final int width, height, precision;
  
  /** The progressive. */
  public final boolean progressive;
  
  /** The components. */
  public final int components;


  /**
   * Instantiates a new frame header.
   *
   * @param id
   *            the id
   * @param width
   *            the width
   * @param height
   *            the height
   * @param progressive
   *            the progressive
   * @param precision
   *            the precision
   * @param components
   *            the components
   */
  public FrameHeader(final int id, final int width, final int height,
      final boolean progressive, final int precision, final int components) {
    super(id);
    this.width = width;
    this.height = height;
    this.progressive = progressive;
    this.precision = precision;
    this.components = components;
  }
}
