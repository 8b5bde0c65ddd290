/*
 * Registry entry with code 56, an empty label and a fixed three-value table of 0, 51 and 102; the
 * static block fills TABLE at class initialisation, before getTable can run, and every call
 * returns that same array.
 */
package unnamed;

public final class PaletteCodeTable extends TypeRegistry {
  public static final String LABEL = "";
  public static final short CODE = 56;

  public PaletteCodeTable() {
    super();
  }

  @Override
  public String getName3() {
    return LABEL;
  }

  @Override
  public short getCode() {
    return CODE;
  }

  @Override
  public short[] getTable() {
    return TABLE;
  }

  public static final short[] TABLE;

  static {
    final short[] rgb;
    rgb = new short[3];
    rgb[0] = 0;
    rgb[1] = 51;
    rgb[2] = 102;
    TABLE = rgb;
  }
}
