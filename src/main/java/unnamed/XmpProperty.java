package unnamed;

/**
 * A property of a metadata tree: its options, its text and the namespace it belongs to. Each is known
 * under two names; an implementation gives one of each pair.
 */
public interface XmpProperty {
    default FlagResult getFlags() {
        return getFormat();
    }

    default FlagResult getFormat() {
        return getFlags();
    }

    default String getText() {
        return getLabel();
    }

    default String getLabel() {
        return getText();
    }

    default String getNamespace() {
        return getDescription();
    }

    default String getDescription() {
        return getNamespace();
    }
}
