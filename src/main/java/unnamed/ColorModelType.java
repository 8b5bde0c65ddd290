/*
 * Coded constants for colour model kinds: forValue returns the shared NONE or GRAY instance when
 * the code matches 0 or 1, and otherwise builds a fresh instance on each call, so identity
 * comparison holds only for those two codes.
 */
package unnamed;

public class ColorModelType extends CodedEnum {
  public static final ColorModelType NONE = new ColorModelType(0, "");
  public static final ColorModelType GRAY = new ColorModelType(1, Int16ComponentColorModel.j(""));

  private ColorModelType(final int input, final String annotation) {
    super(input, annotation);
  }

  public static ColorModelType forValue(final int selectX) {
    if (matches(selectX, 0)) {
      return NONE;
    } else if (matches(selectX, 1)) {
      return GRAY;
    } else {
      return new ColorModelType(selectX, FormatString.decodeText(""));
    }
  }

  private ColorModelType(final int[] input, final String annotation) {
    super(input, annotation);
  }
}
