/*
 * A LabelText whose create always throws UnsupportedOperationException naming the requested type.
 */
package unnamed;

public class UnsupportedService extends LabelText {

   @Override
   public <T> T create(Class<T> type) {
       throw new UnsupportedOperationException(PrioritizedValue.decodeXor("") + type);
   }
}
