package unnamed;

/**
 * A point that DBSCAN can cluster: it knows its distance to another point.
 */
public interface Clusterable<T> {

    double distance(T other);
}
