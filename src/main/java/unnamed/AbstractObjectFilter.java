package unnamed;

/**
 * Abstract {@code Filter} base class.
 * <p>
 * Writing an element to this output tests it against the predicate.
 */
public abstract class AbstractObjectFilter<T> extends AbstractOutput<T> {

  /**
   * Subclasses implement this method to perform their tasks.
   * 
   * @param input an {@code Object} containing the element
   * to be operated upon
   * 
   * @param output a {@code MessageBuilder} instance to accumulate all
   * result messages
   *  
   * @return {@code true} if the {@code Object} matches the
   * predicate, {@code false} otherwise.
   */
  public abstract boolean matches(final Object input,
                                  final MessageBuilder output);

  public final boolean matches(final Object input) {
    return matches(input,MessageBuilder.EMPTY);
  }

  @Override
  public final void writeTo(Object input,
                            MessageBuilder output) {

    matches(input,output);
  }
}
