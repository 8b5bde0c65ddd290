package unnamed;

/**
 * Something that holds properties.
 */
public interface PropertyHolder {
}
