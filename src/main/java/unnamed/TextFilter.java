package unnamed;

/**
 * A filter or coder of texts.
 */
public interface TextFilter {
}
