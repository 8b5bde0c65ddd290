/*
 * A singleton value with type id 6 that joins exactly two strings with a fixed separator between
 * them.
 */
package unnamed;

public final class SeparatorJoiner extends SingleByteValue
{
   public static final byte TYPE_ID = 6;
   public static final SingleByteValue INSTANCE = new SeparatorJoiner();

   @Override
   public byte value()
   {
      return TYPE_ID;
   }

   @Override
   public String join(String[] parts)
   {
      // Reads parts[0] and parts[1] only; further elements are ignored, and an array shorter than
      // two throws ArrayIndexOutOfBoundsException.
      StringBuffer buffer = new StringBuffer();

      buffer.append(parts[0]);
      buffer.append(StringResources.decode(""));
      buffer.append(parts[1]);

      return buffer.toString();
   }

   /**
    * A private constructor, so INSTANCE is the only instance.
    */
   private SeparatorJoiner()
   {
   }

   @Override
   public int getPartCount()
   {
      return 2;
   }
}
