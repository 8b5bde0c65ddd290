/*
 * KeyedDescription built from a KeyedEntry's key and description that keeps the entry itself, so
 * callers can get it back through getSource.
 */
package unnamed;

public class SourceWrapper extends KeyedDescription {
    private final KeyedEntry source;

    public KeyedEntry getSource() {
        return source;
    }

    public SourceWrapper(KeyedEntry entry) {
        super(entry.getKey(), entry.getDescription());
        source = entry;
    }
}
