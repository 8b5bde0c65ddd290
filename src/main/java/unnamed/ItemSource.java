package unnamed;

/**
 * A source of styled texts: one text, or a list of them, that a rule yields.
 */
public interface ItemSource {
}
