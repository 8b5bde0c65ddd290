package unnamed;

/**
 * A group of scored items to choose from.
 */
public interface Candidates extends Iterable<ScoredItem> {
}
