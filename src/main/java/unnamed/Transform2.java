package unnamed;

/**
 * Implementations of this interface represent a transformation for a field element.
 *
 * @param <T> the type of the field elements
 */
public interface Transform2<T extends FieldElement2<T>> {

    /**
     * Transforms a field element
     *
     * @param x the field element to transform
     * @return the transformed field element
     */
    T transform(T x);

}
