/*
 * Gathers static factory methods that each make one call to a matcher class, such as NotMatcher,
 * InstanceMatchers, NullFactory, CombinedMatcher, EitherMatchers or IterableAnyMatcher, and return
 * its result. The class holds no state of its own. Callers compose matchers by nesting these
 * calls, for example passing typeOf or notMatching results into allOf or anyOf. Several method
 * names differ from the factory they call, so the called factory, not the name, defines each
 * behaviour.
 */
package unnamed;

/**
 * Central location for the most commonly used matcher factories.
 */
public class Matchers {
    
    public static <T> Matcher3<T> notEqualTo(T value) {
        // Takes a plain value; notMatching below uses the same NotMatcher class but wraps an
        // existing matcher instead.
        return NotMatcher.notEqualTo(value);
    }
    
    public static <T> Matcher3<T> sameAs(T value) {
	    return InstanceMatchers.sameAs(value);
    }
    
    public static <T> Matcher3<T> sameValue(T value) {
	    // Built by ArrayEqualsMatcher.arrayEqualTo, so the comparison follows that class's rules
	    // rather than a plain equality factory.
	    return ArrayEqualsMatcher.arrayEqualTo(value);
    }
    
    public static <T> Matcher3<T> unwrap(Matcher3<T> subjectMatcher) {
        // The returned matcher is whatever MatcherWrapper.wrap produces around the argument, not
        // the argument itself.
        return MatcherWrapper.wrap(subjectMatcher);
    }

    public static <T> Matcher3<T> notMatching(Matcher3<T> matcher) {
        return NotMatcher.not(matcher);
    }
    
    public static Matcher3<Object> anyValue() {
        return AnyMatcher.any();
    }

    /**
     * Both anyValue overloads come from AnyMatcher; this one forwards the text to AnyMatcher.any.
     */
    public static Matcher3<Object> anyValue(String text) {
        return AnyMatcher.any(text);
    }
    
    /**
     * Returns a FilterChain Pipeline rather than a Matcher3; branch below is the LaxMatcher
     * counterpart built from the same kind of argument.
     */
    public static <LHS> Pipeline<LHS> notNull(Matcher3<? super LHS> matcher) {
        return FilterChain.asMatcher(matcher);
    }

    public static <LHS> LaxMatcher<LHS> branch(Matcher3<? super LHS> matcher) {
        return FilterChain.asLaxMatcher(matcher);
    }
    
    public static <T> Matcher3<T> typeOf(Class<T> type) {
    	return InstanceOfMatcher.ofType(type);
    }
    
    /**
     * classMatcher, nothing, something and typeMatcher all come from NullFactory, using create and
     * createInverse, each with and without a Class argument.
     */
    public static <T> Matcher3<T> classMatcher(Class<T> type) {
        return NullFactory.createInverse(type);
    }
    
    public static Matcher3<Object> nothing() {
	    return NullFactory.create();
    }

    public static Matcher3<Object> something() {
        return NullFactory.createInverse();
    }
    
    public static <T> Matcher3<T> typeMatcher(Class<T> clazz) {
    	return NullFactory.create(clazz);
    }
    
    public static <T> Matcher3<T> matchesValue(T value) {
        return MatcherWrapper.equalTo(value);
    }
    

    public static <T> Matcher3<T> valueEquals(T value) {
        // Uses InstanceMatchers.identicalTo, the same class as sameAs, rather than
        // MatcherWrapper.equalTo, which matchesValue uses.
        return InstanceMatchers.identicalTo(value);
    }
    
    public static Matcher3<String> stringEquals(String text) {
        // The result comes from ContainsPredicate.create; that factory sets the exact string rule,
        // as PrefixFilter and ExtensionFilter do for the next two methods.
        return ContainsPredicate.create(text);
    }
    
    public static Matcher3<String> containsString(String text) {
	    return PrefixFilter.create(text);
    }
    
    public static Matcher3<String> matchesFormat(String text) {
	    return ExtensionFilter.create(text);
    }
    
    public static <T> Matcher3<T> formatted(String format, Matcher3<T> matcher, Object ... args) {
	    return FormatMatchers.create(format, matcher, args);
    }
    
    public static <T> Matcher3<Iterable<? super T>> iterableContaining(T value) {
	    return IterableAnyMatcher.equalToValue(value);
    }
    
    public static <T> Matcher3<Iterable<? super T>> iterableOfItem(Matcher3<? super T> matcher) {
	    return IterableAnyMatcher.anyOf(matcher);
    }
    
    public static <T> Matcher3<Iterable<T>> iterableOfAll(Matcher3<? super T> ... matchers) {
    	return IterableAnyMatcher.anyOfMatchers(matchers);
    }
    
    public static <T> Matcher3<Iterable<T>> anyOfValues(T ... values) {
	    return IterableAnyMatcher.anyOfValues(values);
    }
    
    public static <U> Matcher3<Iterable<U>> eachItem(Matcher3<U> matcher) {
	    return EveryItemMatcher.everyItem(matcher);
    }
    
    /**
     * The allOf overloads take two to six matchers. Only the first one fixes T; the others may
     * match any supertype of T.
     */
    public static <T> CombinedMatcher<T> allOf(Matcher3<T> first, Matcher3<? super T> second) {
        return CombinedMatcher.of(first, second);
    }
    public static <T> CombinedMatcher<T> allOf(Matcher3<T> first, Matcher3<? super T> second,
    Matcher3<? super T> third) {
    	return CombinedMatcher.of(first, second, third);
    }
    public static <T> CombinedMatcher<T> allOf(Matcher3<T> first, Matcher3<? super T> second,
    Matcher3<? super T> third,Matcher3<? super T> fourth) {
    	return CombinedMatcher.of(first, second, third, fourth);
    }
    public static <T> CombinedMatcher<T> allOf(Matcher3<T> first, Matcher3<? super T> second,
    Matcher3<? super T> third,Matcher3<? super T> fourth,Matcher3<? super T> fifth) {
    	return CombinedMatcher.of(first, second, third, fourth, fifth);
    }
    public static <T> CombinedMatcher<T> allOf(Matcher3<T> first, Matcher3<? super T> second,
    Matcher3<? super T> third,Matcher3<? super T> fourth,Matcher3<? super T> fifth,
    Matcher3<? super T> sixth) {
    	return CombinedMatcher.of(first, second, third, fourth, fifth, sixth);
    }
    
    /**
     * allOfList and allOfVarargs build the same CombinedMatcher from a collection of any size
     * instead of a fixed number of arguments.
     */
    public static <T> CombinedMatcher<T> allOfList(Iterable<Matcher3<? super T>> list) {
    	return CombinedMatcher.of(list);
    }
    
    public static <T> CombinedMatcher<T> allOfVarargs(Matcher3<? super T> ... matchers) {
    	return CombinedMatcher.of(matchers);
    }
    
    /**
     * Every either and anyOf method builds an EitherMatchers combination; they differ only in how
     * the matchers are passed (list, varargs, or two to six fixed arguments).
     */
    public static <T> Matcher3<T> eitherOfList(Iterable<Matcher3<? super T>> list) {
    	return EitherMatchers.of(list);
    }
    public static <T> Matcher3<T> eitherVarargs(Matcher3<? super T> ... matchers) {
    	return EitherMatchers.of(matchers);
    }
    public static <T> Matcher3<T> eitherOfThree(Matcher3<? super T> first, 
    		Matcher3<? super T> second, Matcher3<? super T> third) {
    	return EitherMatchers.of(first, second, third);
    }
    public static <T> Matcher3<T> eitherOfFour(Matcher3<? super T> first, 
    		Matcher3<? super T> second, Matcher3<? super T> third, Matcher3<? super T> fourth) {
    	return EitherMatchers.of(first, second, third, fourth);
    }
    
    public static <T> Matcher3<T> eitherOfSix(Matcher3<? super T> first, 
    				Matcher3<? super T> second, Matcher3<? super T> third,
    				Matcher3<? super T> fourth,Matcher3<? super T> fifth,
    				Matcher3<? super T> sixth) {
    		return EitherMatchers.of(first, second, third, fourth, fifth, sixth);
    }
    public static <T> Matcher3<T> anyOf(Matcher3<? super T> first,
    		Matcher3<? super T> second) {
    	return EitherMatchers.of(first, second);
    }
    public static <T> Matcher3<T> anyOf(Matcher3<? super T> first,
    		Matcher3<? super T> second,Matcher3<? super T> third,Matcher3<? super T> fourth,
    		Matcher3<? super T> fifth) {
    	return EitherMatchers.of(first, second, third, fourth, fifth);
    }

    public static <T> Matcher3<T> instanceOf(Class<?> type) {
    	// Accepts any Class and returns Matcher3 for whatever T the caller infers, so the type
    	// check is not tied to T.
    	return InstanceOfMatcher.instanceOfRaw(type);
    }
    public static <T> Matcher3<T> isInstance(Class<T> type) {
    	// isInstance and isNotInstance are both built by MatcherWrapper, through typeOf and
    	// instanceOf respectively.
    	return MatcherWrapper.typeOf(type);
    }
    public static <T> Matcher3<T> isNotInstance(Class<T> type) {
    	return MatcherWrapper.instanceOf(type);
    }
}
