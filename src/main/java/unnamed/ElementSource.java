package unnamed;

/**
 * A source of elements, observed by a {@link SourceHandler}.
 * @param <S> the type of the elements
 */
public interface ElementSource<S extends Element> {
}
