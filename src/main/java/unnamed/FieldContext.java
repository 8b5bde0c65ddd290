package unnamed;

/**
 * Interface representing a field.
 * @param <T> the type of the field elements
 */
public interface FieldContext<T> {

    /** Returns the zero element of the field.
     * @return the zero element of the field.
     */
    T getZero();
    /** Returns the class of the field elements.
     * @return the class of the field elements.
     */
    Class<? extends Element3<T>> getFieldType();

    /** Returns the unit element of the field.
     * @return the unit element of the field.
     */
    T getOne();
}
