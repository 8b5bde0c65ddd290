package unnamed;

/**
 * A binding as a group of bindings holds it: it has a name, can be bound and unbound, and
 * tells its listeners of that and of the changes of its properties.
 */
public interface NamedNode {

    String getName();

    /** Binds. */
    void shutdown();

    /** Unbinds. */
    void destroy();

    /** @return whether it is bound */
    boolean isPrimary();

    /** @return whether something else binds and unbinds it */
    boolean isAttached();

    void attach(Child2 listener);

    void detach(Child2 listener);
}
