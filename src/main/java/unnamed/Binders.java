/*
 * Supplies a binder that gives back its source as its value: always readable, never writable, and
 * it keeps no listeners.
 */
package unnamed;

/**
 * Binders of general use.
 */
public final class Binders {

    private Binders() {
    }

    /** The binder whose value is the source object itself; it is read-only and never changes. */
    public static <S> Binder<S, S> identity() {
        return new Binder<S, S>() {
            @SuppressWarnings("unchecked")
            @Override
            public Class<? extends S> getValueType(S source) {
                // A null source has no class, so its value type is null.
                return source == null ? null : (Class<? extends S>) source.getClass();
            }

            @Override
            public S getValue(S source) {
                return source;
            }

            @Override
            public void setValue(S source, S value) {
                // Writing always throws, in line with isWriteable giving false.
                throw new UnsupportedOperationException(getClass().getName());
            }

            @Override
            public boolean isReadable(S source) {
                return true;
            }

            @Override
            public boolean isWriteable(S source) {
                return false;
            }

            // Listeners are not stored, since the value never changes, so getListeners has none to
            // give.
            @Override
            public void addListener(S source, Listener3 listener) {
            }

            @Override
            public void removeListener(S source, Listener3 listener) {
            }

            @Override
            public Listener3[] getListeners(S source) {
                // A new empty array is made on each call.
                return new Listener3[0];
            }
        };
    }
}
