package unnamed;

/**
 * One iteration of an iterative method, as a {@link Condition} judges it.
 */
public interface Iterate
{
}
