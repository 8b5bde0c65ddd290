/*
 * Relays each node notification it receives to every listener in the owning NodeContainer's child
 * list, and drops the notification when that list is null. Attach and detach also move the source
 * node between the container's two node collections before notifying: attach takes it out of the
 * secondary collection and adds it to the primary one, and detach does the reverse. This move
 * happens even when no listeners exist. The container's state is reached only through its static
 * accessors.
 */
package unnamed;

/**
 * Wrapper used internally to perform notifications
 */
public class ListenerRelay implements Child2 {

    /**
     * Container whose child list and node collections this relay reads and updates; it is fixed at
     * construction.
     */
    public final NodeContainer self;

    @Override
    public void onResult(final NamedNode source, final Result3 targetValue) {
        if (NodeContainer.getChildList(this.self) == null) {
            return;
        }

        for (final Child2 listener : NodeContainer.getChildList(this.self)) {
            listener.onResult(source, targetValue);
        }
    }

    @Override
    public void onAttach(NamedNode source) {
        NodeContainer.getSecondaryNodes(this.self).remove(source);
        NodeContainer.getPrimaryNodes(this.self).add(source);

        if (NodeContainer.getChildList(this.self) == null) {
            return;
        }

        for (final Child2 listener : NodeContainer.getChildList(this.self)) {
            listener.onAttach(source);
        }
    }

    /**
     * Public constructor whose second argument is ignored; it only delegates to the private
     * constructor.
     */
    public ListenerRelay(final NodeContainer self, final SyntheticAccessor placeholder) {
        this(self);
    }

    private ListenerRelay(final NodeContainer self) {
        this.self = self;
    }

    @Override
    public void onCreate(NamedNode source) {
        if (NodeContainer.getChildList(this.self) == null) {
            return;
        }

        for (final Child2 listener : NodeContainer.getChildList(this.self)) {
            listener.onCreate(source);
        }
    }

    @Override
    public void onModify(NamedNode source, AbstractNode event) {
        if (NodeContainer.getChildList(this.self) == null) {
            return;
        }

        for (final Child2 listener : NodeContainer.getChildList(this.self)) {
            listener.onModify(source, event);
        }
    }

    @Override
    public void onChange(NamedNode source, AbstractNode event) {
        if (NodeContainer.getChildList(this.self) == null) {
            return;
        }

        for (final Child2 listener : NodeContainer.getChildList(this.self)) {
            listener.onChange(source, event);
        }
    }

    @Override
    public void onDetach(NamedNode source) {
        NodeContainer.getPrimaryNodes(this.self).remove(source);
        NodeContainer.getSecondaryNodes(this.self).add(source);

        if (NodeContainer.getChildList(this.self) == null) {
            return;
        }

        for (final Child2 listener : NodeContainer.getChildList(this.self)) {
            listener.onDetach(source);
        }
    }
}
