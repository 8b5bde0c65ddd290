/*
 * Adapts one matcher to the typed matcher interface and allows fluent combination. matchesSafely
 * asks the wrapped matcher and, on failure, lets it write its mismatch text. andAlso and orWith
 * each return a new chain around a combined matcher.
 */
package unnamed;

import java.util.ArrayList;

public class FilterChain<T> extends TypedMatcher<T> {

	private final Matcher3<? super T> matcher;

	public FilterChain(Matcher3<? super T> matcher) {
		this.matcher = matcher;
	}

	@MethodMarker
	public static <LHS> Pipeline<LHS> asMatcher(final Matcher3<? super LHS> matcher) {
		return new Pipeline<LHS>(matcher);
	}

	@MethodMarker
	public static <LHS> LaxMatcher<LHS> asLaxMatcher(final Matcher3<? super LHS> matcher) {
		return new LaxMatcher<LHS>(matcher);
	}

	@Override
  public boolean matchesSafely(final T item, final MessageBuilder mismatch) {
		if(!matcher.matches(item)){
			matcher.writeTo(item, mismatch);
			return false;
		}

		return true;
	}

	public void describeTo(final MessageBuilder description) {
		description.withObject(this.matcher);
	}

	/**
	 * The receiver is unchanged, so a.andAlso(b).orWith(c) wraps the combination of a and b, then
	 * combines that result with c.
	 */
	public FilterChain<T> andAlso(final Matcher3<? super T> other) {
		return new FilterChain<T>(new CombinedMatcher<T>(toFilterList(other)));
	}

	public FilterChain<T> orWith(final Matcher3<? super T> other) {
		return new FilterChain<T>(new EitherMatchers<T>(toFilterList(other)));
	}

	/**
	 * Order is kept: this chain's matcher first, then the other.
	 */
	private ArrayList<Matcher3<? super T>> toFilterList(final Matcher3<? super T> other) {
		final ArrayList<Matcher3<? super T>> list = new ArrayList<Matcher3<? super T>>();
		list.add(this.matcher);
		list.add(other);
		return list;
	}
}
