/*
 * Base for leaf entries whose text form is the runtime class name followed by subclass-supplied
 * details, framed by strings from Base.decode and DocumentWriter.decodeString.
 */
package unnamed;

public abstract class AbstractNamedEntry extends Node2 {
   @Override
   public final String toString() {
      final StringBuffer sb = new StringBuffer(64);
      sb.append(this.getClass().getName()).append(Base.decode(""));
      sb.append(this.getDetails());
      sb.append(DocumentWriter.decodeString(""));
      return sb.toString();
   }

   @Override
   public final boolean isLeaf() {
      return true;
   }

   @Override
   public final byte getTypeCode() {
      // Evaluates to 32, and because the method is final every subclass reports that code.
      return (byte) (2 * 4 * 4);
   }
}
