/*
 * Turns any object into display text wrapped in an ErrorStrings2 result: null becomes an empty
 * string, numbers go through the shared NumberFormatter, and everything else uses toString.
 */
package unnamed;

public final class DisplayValueField extends PluralForms {

   @Override
   public   ErrorStrings2   selectForObject(Object object) {

      String format = null;
      if (object == null) {
         format = "";
      } else if (object instanceof Number) {
         format = NumberFormatter.INSTANCE.format(object);
      } else {
         format = object.toString();
      }
      return new ErrorStrings2(true,
                            format,null);

   }

   public   DisplayValueField(String string) {
      super(string,null);
   }

}
