package unnamed;

/**
 * A colour of the palette that a {@link TypeRegistry} holds.
 */
public interface CodedType {
}
