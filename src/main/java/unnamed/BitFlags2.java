package unnamed;

/**
 * The source that a reference was read from.
 */
public interface BitFlags2 {
}
