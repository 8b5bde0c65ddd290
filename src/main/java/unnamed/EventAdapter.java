package unnamed;

public abstract class EventAdapter implements Child2 {

    @Deprecated
    public void onLegacyStart(final NamedNode event) {}

    @Deprecated
    public void onLegacyEnd(final NamedNode event) {}

    // Forwards to the deprecated start callback when the change is active
    public void onChange(final NamedNode event, final AbstractNode level) {
        if (level.hasValueChanged()) this.onLegacyStart(event);
    }

    public void onResult(final NamedNode event, final Result3 hierarchy) {}

    public void onCreate(final NamedNode event) {}

    // Forwards to the deprecated end callback when the change is active
    public void onModify(final NamedNode event, final AbstractNode level) {
        if (level.hasValueChanged()) this.onLegacyEnd(event);
    }

    public void onDetach(final NamedNode event) {}

    public void onAttach(final NamedNode event) {}

}
