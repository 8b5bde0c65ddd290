/*
 * Coded pixel format value: of returns the shared RGB constant when matches(i, 6) holds, and a new
 * instance for any other code.
 */
package unnamed;

public class PixelFormat extends CodedEnum {
  public static PixelFormat of(int i) {
    if (matches(i, 6))  return PixelFormat.RGB;
    return new PixelFormat(i, TextDecoder.decode(""));
  }
  public static final PixelFormat RGB = new PixelFormat(6, BufferedImageFactory.j(""));

  private PixelFormat(int[] colors, String baseErrorMsg) {
    super(colors, baseErrorMsg);
  }
  private PixelFormat(int intValue, String toString) { super(intValue, toString);  }
}
