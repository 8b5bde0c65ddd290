package unnamed;

/**
 * Helps to build points.
 */
public interface PointHelper {
}
