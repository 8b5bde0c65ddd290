package unnamed;

/**
 * Iterates over the keys of a {@link BackingMap}.
 */
public final class KeyIterator extends LinkedIterator2<Object> {
    public KeyIterator(MapKeySet2 keys) {
        super(keys.map);
    }

    @Override
    public Object next() {
        return nextNode().key;
    }
}
