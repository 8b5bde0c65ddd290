package unnamed;

/**
 * Something that can write a description of itself to a {@link MessageBuilder}.
 */
public interface Listener {

    /**
     * Writes a description of this object.
     *
     * @param out the builder to write to
     */
    void onEvent(MessageBuilder out);
}
