/*
 * Fluent builder in which each with-method takes text, an object, a listener, or items framed by
 * three strings, and returns a MessageBuilder for chaining.
 */
package unnamed;

public interface MessageBuilder {
   /**
    * A single shared instance, created when the interface is initialised.
    */
   MessageBuilder EMPTY = new NullChainBuilder();

  <T> MessageBuilder withArgs(String a, String b, String c, T... items);

  MessageBuilder withObject(Object o);

   <T> MessageBuilder withItems(String arg1, String arg2, String arg3, Iterable<T> iterable);

   MessageBuilder withEntries(String a, String b, String c, Iterable<? extends Listener> iterable);

  MessageBuilder withText(String s);

  MessageBuilder withListener(Listener listener);
}
