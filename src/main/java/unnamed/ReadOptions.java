package unnamed;

/**
 * What a {@link Converter} is handed while it reads a value: the conversion under way.
 */
public interface ReadOptions {
}
