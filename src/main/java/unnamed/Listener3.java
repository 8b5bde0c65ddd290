package unnamed;

/**
 * Receives the state events of a {@link Binder}.
 */
public interface Listener3 {
    void onEvent(AbstractNode event);
}
