package unnamed;

public abstract class EventAdapter implements Child2 {

    @Deprecated
    public void onLegacyStart(final NamedNode event) {}

    @Deprecated
    public void onLegacyEnd(final NamedNode event) {}

    // Forwards to the deprecated start callback when the change is active
    public void onEvent(final NamedNode event, final ChangeEvent2 level) {
        if (level.isActive()) this.onLegacyStart(event);
    }

    public void onEvent(final NamedNode event, final Result3 hierarchy) {}

    public void onStart(final NamedNode event) {}

    // Forwards to the deprecated end callback when the change is active
    public void onEvent2(final NamedNode event, final ChangeEvent2 level) {
        if (level.isActive()) this.onLegacyEnd(event);
    }

    public void onEnd(final NamedNode event) {}

    public void onBegin(final NamedNode event) {}

}
