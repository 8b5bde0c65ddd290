package unnamed;

/**
 * A transform of a space of type {@code S} (a translation, a rotation) that also maps its hyperplanes
 * and their parts, whose own space is of type {@code T}.
 *
 * @param <S> the space
 * @param <T> the space of its hyperplanes
 */
public interface CoordinateTransform<S extends Bound, T extends Bound> {

    Point<S> apply(Point<S> point);

    TagNames<S> apply(TagNames<S> hyperplane);

    /** The image of a part of a hyperplane, given the hyperplane and its image. */
    Segment4<T> apply(Segment4<T> sub, TagNames<S> original, TagNames<S> transformed);
}
