/*
 * Colour-transform predicate that matches only the TypeCode4.FORTY_TWO instance, compared by
 * reference.
 */
package unnamed;

public final class FlagMatcher extends ColorTransform {
   @Override
   public boolean matches(Value i) {
      return i == TypeCode4.FORTY_TWO;
   }
}
