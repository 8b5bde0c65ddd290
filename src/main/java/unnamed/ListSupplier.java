package unnamed;

import java.util.ArrayList;

/**
 * Creates a new empty list on each call.
 */
public class ListSupplier implements ValueSupplier<Object> {

   public final ListSource source;

   public ListSupplier(final ListSource source) {
      this.source = source;
   }

   @Override
   public Object get() {
      return new ArrayList<>();
   }
        
}
