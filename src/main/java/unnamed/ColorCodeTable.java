/*
 * Registry entry with code 30, an empty label and a fixed three-value table of 0, 102 and 204;
 * getTable hands out the one shared array, so writing into it changes it for every caller.
 */
package unnamed;

public final class ColorCodeTable extends TypeRegistry {
  public static final short CODE = 30;
  public static final String LABEL = "";
  public static final short[] TABLE;

  static {
    final short[] rgb;
    rgb = new short[3];
    rgb[0] = 0;
    rgb[1] = 102;
    rgb[2] = 204;
    TABLE = rgb;
  }

  public ColorCodeTable() {
    super();
  }

  @Override
  public short[] getTable() {
    return TABLE;
  }

  @Override
  public short getCode() {
    return CODE;
  }

  @Override
  public String getName3() {
    return LABEL;
  }
}
