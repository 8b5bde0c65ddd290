/*
 * Keeps values with integer weights in ascending weight order, together with their running total,
 * and picks one at random in proportion to its weight.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * List of values picked at random in proportion to their weights.
 */
public class WeightedList<T> {

    public List<PrioritizedValue<T>> entries = new ArrayList<PrioritizedValue<T>>();
    public int totalWeight = 0;


    public List<PrioritizedValue<T>> getEntries() {
        return entries;
    }


    /**
     * Counts down from the total in list order and picks the first entry where the remainder is at
     * most rand. With weights 1 and 3 (total 4), the first is picked only for rand 3 and the
     * second for rand 0 to 2. An empty list gives null.
     */
    public T pickWeighted() {
        int rand = MathUtil.nextIntBelowRandom( totalWeight );
        T picked = null;
        int cumulatedWeight = totalWeight;
        for (PrioritizedValue<T> item : entries) {
            cumulatedWeight -= item.priority;
            if (cumulatedWeight <= rand) {
                picked = item.value;
                break;
            }
        }
        return picked;
    }


    public WeightedList<T> add( T item, int weight ){
        final PrioritizedValue<T> wrapper = new PrioritizedValue<T>( item, weight );
        final int sz = entries.size();
        boolean found = false;

        if( sz > 0 ) {
            for( int i=0; i<sz; i++ ){
                final PrioritizedValue<T> tPrioritizedValue = entries.get( i );
                // Inserting before the first strictly heavier entry keeps the list ascending, and
                // a new entry goes after any entries of equal weight.
                if( weight < tPrioritizedValue.priority) {
                    entries.add( i, wrapper );
                    found = true;
                    break;
                }
            }
        }

        if( found == false ) {
            entries.add( wrapper );
        }

        totalWeight += weight;

        return this;
    }


    public void remove( T o ) {
        for( PrioritizedValue<T> tPrioritizedValue : entries ) {
            if( tPrioritizedValue.value.equals( o ) ) {
                // The break is required, since continuing the for-each after a removal would throw
                // ConcurrentModificationException. Only the first equal value is removed.
                entries.remove( tPrioritizedValue );
                totalWeight -= tPrioritizedValue.priority;
                break;
            }
        }
    }




    public static String reverseXorChars( Object o ) {
        final String s = (String) o;
        // keys alternate from the last character backwards: 118, 103, 118, ...
        final int lastKey = ((2 ^ 5) << 4) ^ (3 << 1);
        final int otherKey = ((3 ^ 5) << 4) ^ (2 ^ 5);
        final char[] chars = new char[s.length()];
        int i = chars.length - 1;
        // Walks backwards from the last character, XORing it with lastKey and the one before it
        // with otherKey, and alternates until the start. A non-String argument fails at the cast.
        for( ; i >= 0; ) {
            chars[i] = (char)( s.charAt( i-- ) ^ lastKey );
            if( i < 0 ) break;
            chars[i] = (char)( s.charAt( i-- ) ^ otherKey );
        }
        final String s0 = new String(chars);
        return s0;
    }

}
