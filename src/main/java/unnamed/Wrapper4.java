package unnamed;

public abstract class Wrapper4 {

   public AbstractArchive value;

   public Wrapper4(final AbstractArchive default123) {
      this.value = default123;
   }

   /**
    * Copies the value of the given wrapper.
    */
   public Wrapper4(Wrapper4 c) {
      this.value = c.value;
   }

   public abstract String describe();

   public abstract Wrapper4 copy();

}
