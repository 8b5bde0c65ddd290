package unnamed;

public class CodecParams implements LHandler {

  /** Kind value 4. */
  public static final int FORMAT_A = 4;

  /** The kind. */
  public int kind;

  /** Kind value 3. */
  public static final int FORMAT_B = 3;

  public CodecSettings delegate = null;

  /** Kind value 2. */
  public static final int FORMAT_C = 2;

  /** Kind value 1. */
  public static final int FORMAT_D = 1;


  /**
   * Gets the flags.
   * 
   * @return the flags
   */
  public int getFlags() {
    return delegate.getFlags();
  }

  /**
   * Gets the kind.
   * 
   * @return the kind
   */
  public int getKind() {
    return kind;
  }

  /**
   * Sets the comment.
   * 
   * @param s the new comment
   */
  public void setComment(final String s) {
    delegate.setComment(s);
  }

  /**
   * Gets the copyright.
   * 
   * @return the copyright
   */
  public String getCopyright() {
    return delegate.getCopyright();
  }

  /**
   * Sets the author.
   * 
   * @param s the new author
   */
  public void setAuthor(final String s) {
    delegate.setAuthor(s);
  }

  /**
   * Gets the title.
   * 
   * @return the title
   */
  public String getTitle() {
    return delegate.getTitle();
  }

  /**
   * Sets the quality.
   * 
   * @param quality the new quality
   */
  public void setQuality(final int quality) {
    delegate.setQuality(quality);
  }

  /**
   * Sets the source.
   * 
   * @param s the new source
   */
  public void setSource(final String s) {
    delegate.setSource(s);
  }

  /**
   * Wraps the given settings and derives the kind from them.
   * 
   * @param delegate the delegate
   */
  public CodecParams(final CodecSettings delegate) {
    this.delegate = delegate;
    if(delegate.isFormatA()) {
      kind = FORMAT_A;
    }
    else if(delegate.isFormatC()) {
      kind = FORMAT_C;
    }
    else if(delegate.getCopyright() == null
        || !delegate.getCopyright().startsWith(FormatStrings.decode(""))) {
      kind = FORMAT_D;
    }
    else {
      kind = FORMAT_B;
    }
  }

  /**
   * Sets the depth.
   * 
   * @param depth the new depth
   */
  public void setDepth(final int depth) {
    delegate.setDepth((short) depth);
  }

  /**
   * Gets the precision.
   * 
   * @return the precision
   */
  public int getPrecision() {
    return delegate.getPrecision();
  }

  /**
   * Creates new settings of the given kind.
   * 
   * @param kind the kind
   */
  public CodecParams(final int kind) {
    this.kind = kind;
    delegate = new CodecSettings();

    switch(kind) {
    case FORMAT_D:
    case FORMAT_B:
      delegate.useFormatD();
      break;
    case FORMAT_C:
      delegate.useFormatC();
      break;
    case FORMAT_A:
      delegate.useFormatA();
      break;
    }
  }

  /**
   * Sets the name.
   * 
   * @param name the new name
   */
  public void setName(final String name) {
    delegate.setName(name);
  }

  /**
   * Sets the size.
   * 
   * @param i the new size
   */
  public void setSize(final int i) {
    delegate.setSize(i);
  }

  /**
   * Sets the short value.
   * 
   * @param quality the new short value
   */
  public void setShortValue(final int quality) {
    delegate.setShortValue((short) quality);
  }

  /**
   * Gets the label.
   * 
   * @return the label
   */
  public String getLabel() {
    return delegate.getLabel();
  }

  /**
   * Gets the description.
   * 
   * @return the description
   */
  public String getDescription() {
    return delegate.getDescription();
  }

  /**
   * Gets the width.
   * 
   * @return the width
   */
  public int getWidth() {
    return delegate.getWidth();
  }

  /**
   * Gets the height.
   * 
   * @return the height
   */
  public int getHeight() {
    return delegate.getHeight();
  }

  public void setWidth(final int width) {
    delegate.setWidth(width);
  }

  public void setHeight(final int height) {
    delegate.setHeight(height);
  }

  public int getOffsetX() {
    return delegate.getOffsetX();
  }

  public void setOffsetX(final int offsetX) {
    delegate.setOffsetX(offsetX);
  }

  public int getOffsetY() {
    return delegate.getOffsetY();
  }

  public void setOffsetY(final int offsetY) {
    delegate.setOffsetY(offsetY);
  }
}
