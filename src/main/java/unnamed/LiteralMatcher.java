/*
 * Matches only text whose whole string form equals the literal exactly and case-sensitively;
 * partial matches fail.
 */
package unnamed;

public final class LiteralMatcher implements TextFilter {
   public final String literal;

   public boolean matches(CharSequence text) {
      return text.toString().equals(this.literal);
   }

   public LiteralMatcher(String literal) {
      this.literal = literal;
   }
}
