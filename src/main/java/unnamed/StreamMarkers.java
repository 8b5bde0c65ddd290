package unnamed;

/**
 * The marker that ends each answer of the metadata tool on its output stream; its text is hidden,
 * so here it is empty.
 */
public final class StreamMarkers {
    public static final byte[] EMPTY = {};

    private StreamMarkers() {
    }
}
