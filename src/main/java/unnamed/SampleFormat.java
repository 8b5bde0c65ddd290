package unnamed;

public final class SampleFormat extends TypeRegistry {

  /** {@inheritDoc} */
  @Override
  public short getCode() {
    return DEFAULT_SIZE;
  }

  /** {@inheritDoc} */
  @Override
  public short[] getTable() {
    return SAMPLES;
  }

  /** {@inheritDoc} */
  @Override
  public String getName3() {
    return NAME;
  }

  /** The code of this format. */
  public static final short DEFAULT_SIZE = 48;

  /** The name of this format. */
  public static final String NAME = "";

  /** The table of this format. */
  public static final short[] SAMPLES = new short[] {51, 102, 255};


}
