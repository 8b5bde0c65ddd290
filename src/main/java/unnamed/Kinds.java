/*
 * Named int constants for kinds 0 through 6. The private constructor prevents instances.
 */
package unnamed;

public final class Kinds {
    public static final int KIND_ONE = 1;
    public static final int KIND_SIX = 6;
    public static final int KIND_THREE = 3;
    public static final int KIND_FOUR = 4;
    public static final int KIND_ZERO = 0;
    public static final int KIND_TWO = 2;
    public static final int KIND_FIVE = 5;

    private Kinds() {
    }
}
