package unnamed;

/**
 * Maps a count of steps to an index.
 */
public interface IndexMapping {

    int toIndex(long candidate);
}
