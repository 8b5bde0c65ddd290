/*
 * Pairs a match test on an AnchoredPoint with a Result2 accessor.
 */
package unnamed;

public interface Matcher2 {
    boolean matches(AnchoredPoint state);

    Result2 getResult();
}
