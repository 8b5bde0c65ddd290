/*
 * Wraps a Matcher3 so that matching and mismatch reporting go to the wrapped matcher, while
 * describeTo writes a looked-up text followed by that matcher. The static factories build an
 * equality, instance-of or type-of matcher and wrap it; instanceOf and typeOf build the same
 * InstanceOfMatcher.
 */
package unnamed;

public class MatcherWrapper<T> extends AbstractOutput<T> {
	private final Matcher3<T> matcher;

	public boolean matches(Object item) {
		return matcher.matches(item);
	}

	@MethodMarker
	public static <T> Matcher3<T> equalTo(T target) {
		return wrap(ArrayEqualsMatcher.arrayEqualTo(target));
	}

	public MatcherWrapper(Matcher3<T> matchInstanceNode) {
		this.matcher = matchInstanceNode;
	}

	@MethodMarker
	public static <T> Matcher3<T> instanceOf(Class<T> textOutputDescriptor) {
		Matcher3<T> cm = InstanceOfMatcher
				.instanceOfRaw(textOutputDescriptor);
		return MatcherWrapper.<T> wrap(cm);
	}

	@MethodMarker
	public static <T> Matcher3<T> wrap(Matcher3<T> textOutput) {
		return new MatcherWrapper<>(textOutput);
	}

	@Override
	public void writeTo(Object item, MessageBuilder mismatchDescription) {
		matcher.writeTo(item, mismatchDescription);
	}

	@MethodMarker
	@Deprecated
	public static <T> Matcher3<T> typeOf(Class<T> typeName) {
		Matcher3<T> cm = InstanceOfMatcher
				.<T> instanceOfRaw(typeName);
		return MatcherWrapper.<T> wrap(cm);
	}

	public void describeTo(MessageBuilder description) {
		description.withText(ConstantLookupA.lookup("")).withObject(
				matcher);
	}
}
