package unnamed;

/**
 * An entry linked to its neighbours in a tree of entries: the one before it and the one above it.
 */
public interface Chainable {
    Chainable getPrevious();

    void setPrevious(Chainable previous);

    Chainable getParent();

    void setParent(Chainable parent);
}
