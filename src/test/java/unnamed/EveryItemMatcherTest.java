/*
 * Tests matchers built from everyItem, any-item, not and chains joined with then or orWith. For
 * each it checks matches and records what writeTo passes to a MessageBuilder. Because Recorder
 * keeps only objects and listeners, a mismatch reads as the list of offending values and failed
 * conditions.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

/** Conditions on values and collections that explain, value by value, why a value fails them. */
class EveryItemMatcherTest {

    /** Keeps the values and conditions that a mismatch is explained with. */
    private static final class Recorder implements MessageBuilder {
        /**
         * Objects and listeners in the order writeTo hands them over.
         */
        final List<Object> parts = new ArrayList<>();

        /**
         * Calls carrying text or collections are ignored; only withObject and withListener add to
         * parts.
         */
        public <T> MessageBuilder withArgs(String a, String b, String c, T... items) { return this; }
        public MessageBuilder withObject(Object o) { parts.add(o); return this; }
        public <T> MessageBuilder withItems(String a, String b, String c, Iterable<T> items) { return this; }
        public MessageBuilder withEntries(String a, String b, String c, Iterable<? extends Listener> items) { return this; }
        public MessageBuilder withText(String s) { return this; }
        public MessageBuilder withListener(Listener listener) { parts.add(listener); return this; }
    }

    /**
     * Runs writeTo for value and returns what it recorded; it does not itself check that value
     * fails.
     */
    private static <T> List<Object> mismatch(Matcher3<T> matcher, Object value) {
        Recorder recorder = new Recorder();
        matcher.writeTo(value, recorder);
        return recorder.parts;
    }

    @Test
    void everyItemMustMatchAndTheFirstThatDoesNotIsReported() {
        Matcher3<Iterable<Integer>> nonZero = EveryItemMatcher.everyItem(NotMatcher.not(MatcherWrapper.equalTo(0)));
        assertTrue(nonZero.matches(Arrays.asList(1, 2, 3)));
        // An empty list matches, since no item fails the condition.
        assertTrue(nonZero.matches(List.of()));
        assertFalse(nonZero.matches(Arrays.asList(1, 0, 3, 0)));
        // Only the first 0 is reported, not the second one after it.
        assertEquals(List.of(0), mismatch(nonZero, Arrays.asList(1, 0, 3, 0)));
        // what is no collection fails, and is reported as it is
        assertFalse(nonZero.matches(7));
        // Something that is no collection, or null, fails rather than throwing.
        assertFalse(nonZero.matches(null));
        assertEquals(List.of(7), mismatch(nonZero, 7));
    }

    @Test
    void anyItemMayMatchAndEveryOtherIsReported() {
        Matcher3<Iterable<? super Integer>> hasTwo = IterableAnyMatcher.equalToValue(2);
        assertTrue(hasTwo.matches(Arrays.asList(1, 2, 3)));
        // An empty list has no item equal to 2, so it fails.
        assertFalse(hasTwo.matches(List.of()));
        assertFalse(hasTwo.matches(Arrays.asList(1, 3)));
        // With no match, every item is reported, in order.
        assertEquals(List.of(1, 3), mismatch(hasTwo, Arrays.asList(1, 3)));
    }

    @Test
    void chainedConditionsNameTheOneThatFailed() {
        Matcher3<Integer> notOne = NotMatcher.not(MatcherWrapper.equalTo(1));
        Matcher3<Integer> notTwo = NotMatcher.not(MatcherWrapper.equalTo(2));
        FilterChain<Integer> neither = new Pipeline<Integer>(notOne).then(notTwo);
        assertTrue(neither.matches(3));
        assertFalse(neither.matches(1));
        assertFalse(neither.matches(2));
        // For 2, notOne passes and notTwo fails, so the report names notTwo first and then the
        // value 2.
        assertEquals(List.of(notTwo, 2), mismatch(neither, 2));

        // orWith passes a value that matches either condition.
        FilterChain<Integer> either = new FilterChain<>(MatcherWrapper.equalTo(1)).orWith(MatcherWrapper.equalTo(2));
        assertTrue(either.matches(1));
        assertTrue(either.matches(2));
        assertFalse(either.matches(3));
    }
}
