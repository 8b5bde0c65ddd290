package unnamed;

/**
 * Receives positions and events.
 */
public interface Sink {
    /**
     * Report the current position.
     *
     * @param pos the current position
     */
    void onIndex(int pos);

    /**
     * Report an event.
     *
     * @param e the encountered event
     */
    void onEvent(CodedIOException e);
}
