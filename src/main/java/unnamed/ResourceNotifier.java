package unnamed;

/**
 * Told when a header-footer record leaves the page setup block for the custom view whose id it carries.
 */
public interface ResourceNotifier {
    void notifyRemoved(Trailer resource);
}
