package unnamed;

/**
 * What holds named references.
 */
public interface ReferenceOwner {
}
