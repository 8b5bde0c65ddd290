package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

/**
 * Allow a String representing a list of tokens to have the same access methods as an array of Strings.
 *
 */
public abstract class TokenSequence
{
   /**
    * Returns the ith element in the sequence, starting from 0.
    *
    * @param index the index of the element to be returned
    *
    * @return the ith element in the sequence
    */
   public abstract String getElement(int index);

   @Override
   public boolean equals(Object o)
   {
      if (o == this)
      {
         return(true);
      }
      if (o instanceof TokenSequence)
      {
         TokenSequence that = (TokenSequence) o;
         int n = this.size();
         if (n == that.size())
         {
            for (int i = 0; i < n; ++i)
            {
               if (!this.getElement(i).equals(that.getElement(i)))
               {
                  return false;
               }

            }
            return(true);
         }
      }
      return(false);
   }

   @Override
   public abstract String toString();

   public String getLastElement()
   {
      return(this.getElement(this.size() - 1));
   }

   public abstract int size();

   @Override
   public int hashCode()
   {
      int hash = 17;
      int n = this.size();
      for (int i = 0; i < n; ++i)
      {
         hash = 37 * hash + this.getElement(i).hashCode();
      }
      return(hash);
   }

   TokenSequence()
   {
   }

   /**
    * Parse the tokens into an array representing a list of strings.
    *
    * @param input the list of strings in the input to parse
    *
    * @return an array of strings reference by a single object for all tokens from a list of tokens in a single string
    *
    * @throws IllegalArgumentException if the input is null or holds no tokens
    */
   public static TokenSequence parse(String input)
   {
      if (input == null)
      {
         throw new IllegalArgumentException(ProviderInfo.j(""));
      }
      StringTokenizer tokens = new StringTokenizer(input, "");
      List<String> tokenList = new ArrayList<String>();
      while (tokens.hasMoreTokens())
      {
         tokenList.add(tokens.nextToken());
      }
      int n = tokenList.size();
      if (n == 0)
      {
         throw new IllegalArgumentException(Messages2.decode(""));
      }
      else if (tokenList.size() == 1)
      {
         return(new SingleStringSequence(tokenList.get(0)));
      }
      else
      {
         String[] t = new String[tokenList.size()];
         return(new TokenArray(tokenList.toArray(t)));
      }
   }

}
