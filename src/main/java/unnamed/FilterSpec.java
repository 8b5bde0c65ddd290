/*
 * Maps an integer code to a FilterSpec. of returns the shared DEFAULT instance when matchesCode
 * accepts the code against 3, and otherwise builds a new instance on each call.
 */
package unnamed;

public class FilterSpec extends CodedEnum
{
   private FilterSpec(int[] t_values, String t_description)
   {
      super(t_values, t_description);
   }

   private FilterSpec(int t_value, String t_description)
   {
      super(t_value, t_description);
   }

   public static FilterSpec of(int t_rep)
   {
      if (matchesCode(t_rep, 3))
         return DEFAULT;
      else
         return new FilterSpec(t_rep, jj2000.j2k.util.prn.j(""));
   }

   public static final FilterSpec DEFAULT = new FilterSpec(3, "");
}
