/*
 * Tests an int key together with two values of one type.
 */
package unnamed;

@Deprecated
public interface PairPredicate<PAIR> {
    boolean accepts(int key, PAIR first, PAIR second);
}
