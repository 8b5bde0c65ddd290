package unnamed;

/**
 * A token whose text depends on the names and tables of the context it is read in.
 */
public interface ContextualNode {

    String toText(Visitor context);
}
