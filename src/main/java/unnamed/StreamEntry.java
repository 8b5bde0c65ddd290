package unnamed;

/**
 * A stream of a compound file.
 */
public interface StreamEntry extends StreamNode {
    /** The stream's length in bytes. */
    int getSize();
}
