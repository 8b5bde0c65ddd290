/*
 * Coded enum values. Code 0 maps to the single shared EMPTY instance, and any other code gets a
 * new instance with the same decoded name.
 */
package unnamed;

public class SmallTag extends CodedEnum {
  public static final SmallTag EMPTY = new SmallTag(0, "");

  private SmallTag(int code, String name) {
    super(code, name);
  }

  private SmallTag(int[] codes, String name) {
    super(codes, name);
  }

  public static SmallTag of(int code) {
    // Non-zero codes are not cached, so two calls with the same code return distinct objects.
    return codeEquals(code, 0)?EMPTY:new SmallTag(code, ConstantLookupA.decode(""));
  }
}
