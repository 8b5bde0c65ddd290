package unnamed;

/**
 * A function of one field element.
 * @param <T> the type of the field elements
 */
public interface UnaryOp<T extends FieldElement2<T>> {
    T apply(T x);
}
