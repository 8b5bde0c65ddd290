/*
 * Wraps one int given at construction; value() returns it unchanged.
 */
package unnamed;

public final class IntHolder2 extends BaseValue {
    private int value;

    public IntHolder2(final int value) {
        super();
        this.value = value;
    }

    public int value() {
        return value;
    }
}
