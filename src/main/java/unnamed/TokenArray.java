/*
 * Stores a dotted name as interned tokens in its own array, copied at construction so later
 * changes to the caller's array do not reach it.
 */
package unnamed;

/**
 * A {@link TokenSequence} of two or more tokens.
 */
public final class TokenArray extends TokenSequence
{
   private final String[] tokens;

   public TokenArray(String[] tokens)
   {
      this.tokens = new String[tokens.length];
      for (int i = 0; i < tokens.length; ++i)
      {
         // A null element throws NullPointerException here, so every token must be non-null.
         this.tokens[i] = tokens[i].intern();
      }
   }

   @Override
   public String getElement(int index)
   {
      return tokens[index];
   }

   @Override
   public int size()
   {
      return tokens.length;
   }

   @Override
   public String toString()
   {
      // Starts from tokens[0], so an empty array throws here; ["a", "b"] gives "a.b".
      StringBuilder builder = new StringBuilder(tokens[0]);
      for (int i = 1; i < tokens.length; ++i)
      {
         builder.append('.').append(tokens[i]);
      }
      return builder.toString();
   }
}
