package unnamed;

/**
 * A function of one field element; it is a {@link Transform2} under another method name.
 * @param <T> the type of the field elements
 */
public interface UnaryOp<T extends FieldElement2<T>> extends Transform2<T> {
    T apply(T x);

    @Override
    default T transform(T x) {
        return apply(x);
    }
}
