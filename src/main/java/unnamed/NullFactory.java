package unnamed;

public class NullFactory<T> extends AbstractOutput<T> {

  @MethodMarker
  public static Matcher3<Object> create() {
    return new NullFactory<>();
  }

  @MethodMarker
  public static <T> Matcher3<T> create(Class<T> cls) {
    return new NullFactory<T>();
  }

  @MethodMarker
  public static Matcher3<Object> createInverse() {
    return NotMatcher.not(create());
  }

  @MethodMarker
  public static <T> Matcher3<T> createInverse(Class<T> cls) {
    return NotMatcher.not(create(cls));
  }

  @Override
  public void describeTo(MessageBuilder out) {
    out.withText(SeparatorTextLookup.decode(""));
  }

  @Override
  public boolean matches(Object object) {
    return object == null;
  }


  /**
   * Creates a wrapped {@link NullFactory}
   * @return the {@link Matcher3} that is wrapped within a {@link EqualityMatcher}
   */
  @MethodMarker
  public static Matcher3<Object> createWrapped() {
    return EqualityMatcher.wrap(create());
  }

  /**
   * Creates a wrapped {@link NullFactory}
   * @param cls the Class that represents the type of the factory.
   * @param <T> is the Type of the Class.
   * @return the {@link Matcher3} that is wrapped within a {@link EqualityMatcher}
   */
  @MethodMarker
  public static <T> Matcher3<T> createWrapped(Class<T> cls) {
    return EqualityMatcher.wrap(create(cls));
  }
}
