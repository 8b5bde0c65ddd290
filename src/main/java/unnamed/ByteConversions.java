package unnamed;

/**
 * Marks the helpers that convert between values and their little-endian bytes.
 */
public interface ByteConversions {
}
