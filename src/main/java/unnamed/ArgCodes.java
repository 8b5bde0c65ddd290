/*
 * Integer argument codes, plus a null check that applies only to the codes equal to 0 or 1.
 * CODE_0_ALT has the value 0, so it is checked as well.
 */
package unnamed;

public final class ArgCodes
{
   public static final int CODE_0 = 0;
   public static final int CODE_1 = 1;
   public static final int CODE_2 = 2;
   public static final int CODE_3 = 3;
   public static final int CODE_4 = 4;
   public static final int CODE_5 = 5;
   public static final int CODE_6 = 6;
   public static final int CODE_7 = 7;
   public static final int CODE_0_ALT = 0;

   private ArgCodes() {
   }

   public static void requireNonNullForCode(int argCode, String value)
   {
      if(argCode ==CODE_0 || argCode == CODE_1)
         if (value == null)
            throw new IllegalArgumentException(Labels.decode(""));
   }
}
