package unnamed;

/**
 * Mends a node of a partition tree whose cut vanished while the tree was being merged, and gives the
 * node that takes its place.
 *
 * @param <S> the bound type
 */
public interface DzTransformer<S extends Bound> {

	IntervalNode<S> apply(IntervalNode<S> node);
}
