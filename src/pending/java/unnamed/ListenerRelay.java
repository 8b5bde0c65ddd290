package unnamed;

/**
 * Wrapper used internally to perform notifications
 */
public class ListenerRelay implements Child2 {

    public final NodeContainer self;

    @Override
    public void propagateEvent(final NamedNode source, final Result3 targetValue) {
        if (NodeContainer.getChildList(this.self) == null) {
            return;
        }

        for (final Child2 listener : NodeContainer.getChildList(this.self)) {
            listener.propagateEvent(source, targetValue);
        }
    }

    @Override
    public void activate(NamedNode source) {
        NodeContainer.getSecondaryNodes(this.self).remove(source);
        NodeContainer.getPrimaryNodes(this.self).add(source);

        if (NodeContainer.getChildList(this.self) == null) {
            return;
        }

        for (final Child2 listener : NodeContainer.getChildList(this.self)) {
            listener.activate(source);
        }
    }

    public ListenerRelay(final NodeContainer self, final SyntheticAccessor placeholder) {
        this(self);
    }

    private ListenerRelay(final NodeContainer self) {
        this.self = self;
    }

    @Override
    public void propagateRemoval(NamedNode source) {
        if (NodeContainer.getChildList(this.self) == null) {
            return;
        }

        for (final Child2 listener : NodeContainer.getChildList(this.self)) {
            listener.propagateRemoval(source);
        }
    }

    @Override
    public void propagateDeactivation(NamedNode source, ChangeEvent2 event) {
        if (NodeContainer.getChildList(this.self) == null) {
            return;
        }

        for (final Child2 listener : NodeContainer.getChildList(this.self)) {
            listener.propagateDeactivation(source, event);
        }
    }

    @Override
    public void propagateChange(NamedNode source, ChangeEvent2 event) {
        if (NodeContainer.getChildList(this.self) == null) {
            return;
        }

        for (final Child2 listener : NodeContainer.getChildList(this.self)) {
            listener.propagateChange(source, event);
        }
    }

    @Override
    public void deactivate(NamedNode source) {
        NodeContainer.getPrimaryNodes(this.self).remove(source);
        NodeContainer.getSecondaryNodes(this.self).add(source);

        if (NodeContainer.getChildList(this.self) == null) {
            return;
        }

        for (final Child2 listener : NodeContainer.getChildList(this.self)) {
            listener.deactivate(source);
        }
    }
}
