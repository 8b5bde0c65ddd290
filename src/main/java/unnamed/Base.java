package unnamed;

import java.lang.reflect.Array;

/**
 * The state of a system of differential equations at one time: the time, the main state and,
 * if any, the secondary states.
 * @param <T> the type of the field elements
 */
public class Base<T extends FieldElement2<T>> {

    private final T time;

    private final T[] state;

    private final T[][] secondaryState;

    public Base(T time, T[] state) {
        this(time, state, null);
    }

    public Base(T time, T[] state, T[][] secondaryState) {
        this.time = time;
        this.state = state.clone();
        this.secondaryState = buildRows(time.getField(), secondaryState);
    }

    /**
     * Copies a two-dimensional array row by row.
     * @param field the field of the elements
     * @param original the array, or null
     * @return the copy, or null for null
     */
    @SuppressWarnings("unchecked")
    protected T[][] buildRows(final FieldContext<T> field, final T[][] original) {
        if (original == null) {
            return null;
        }
        final T[][] copied = (T[][]) Array.newInstance(field.getFieldType(), original.length, 0);
        for (int i = 0; i < original.length; ++i) {
            copied[i] = original[i].clone();
        }
        return copied;
    }

    public T getTime() {
        return time;
    }

    public T[] getState() {
        return state.clone();
    }

    /** @return the dimension of the main state */
    public int getDimension() {
        return state.length;
    }

    /** @return the number of parts: the main state and each secondary state */
    public int getPartCount() {
        return secondaryState == null ? 1 : secondaryState.length + 1;
    }

    /**
     * @param index 0 for the main state, i for the secondary state i
     * @return the dimension of that part
     */
    public int getPartDimension(final int index) {
        return index == 0 ? state.length : secondaryState[index - 1].length;
    }

    public static String decode(Object s) {
        return (String) s;
    }

    public static String unscramble(Object s) {
        return (String) s;
    }
}
