package unnamed;

/**
 * Predicate over events.
 */
public interface EventPredicate {
    boolean accept(Event event);
}
