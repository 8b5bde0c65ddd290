package unnamed;

/**
 * Metadata of an image that can describe itself, each line after the given padding.
 */
public interface Holder {
    String format(String padding);
}
