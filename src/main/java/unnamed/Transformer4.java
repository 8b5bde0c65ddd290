package unnamed;

public interface Transformer4<I, O> {
  /**
   * Used to perform a transformation.
   *
   * @param input   the object to transform.
   * @param context general purpose for transformations.
   * @return the transformed object.
   */
  Maybe<O> transform(I input, MessageBuilder context);
}
