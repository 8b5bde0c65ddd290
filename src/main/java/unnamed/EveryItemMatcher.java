/*
 * Matcher over an iterable that succeeds only when the wrapped item matcher accepts every element;
 * everyItem is a static factory for it.
 */
package unnamed;

import java.util.Iterator;

public class EveryItemMatcher<T> extends TypedMatcher<Iterable<T>> {

	private final Matcher3<? super T> itemMatcher;


/**verifies every item from a given iterable of items matches a given matcher
 * @param itemMatcher
*/
public EveryItemMatcher(Matcher3<? super T> itemMatcher) {
    this.itemMatcher = itemMatcher;
}

/** {@inheritDoc} */
@Override
public boolean matchesSafely(Iterable<T> items, MessageBuilder mismatch) {
    // Stops at the first rejected element and writes a prefix text plus the item matcher's account
    // of that element into mismatch; an empty iterable matches.
    for (T item : items) {
        if (!itemMatcher.matches(item)) {
        	mismatch.withText(ValidationReport.unscramble((Object) ""));
        	itemMatcher.writeTo(item, mismatch);
            return false;
        }
    }
    return true;
}

/** {@inheritDoc} */
public void describeTo(MessageBuilder description) {
    // The description is a prefix text followed by the item matcher's own description.
    description.withText(Tag2.unscramble(""))
               .withObject(itemMatcher);
}


@MethodMarker
public static <U> Matcher3<Iterable<U>> everyItem(Matcher3<U> itemMatcher) {
    return new EveryItemMatcher<U>(itemMatcher); 
}        
}
