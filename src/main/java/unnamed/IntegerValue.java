/*
 * Wraps an Integer in an ObjectHolder; intValue casts the stored value back and unboxes it.
 */
package unnamed;

public class IntegerValue extends ObjectHolder {
    public IntegerValue(Integer integer) {
        super(integer);
    }

    public IntegerValue(int i) {
        this(Integer.valueOf(i));
    }

    public int intValue() {
        return ((Integer) super.value).intValue();
    }
}
