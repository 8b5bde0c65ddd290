/*
 * A codec that serves every type assignable to clazz by wrapping itself and the requested raw type
 * in a TypedAdapter; any other type gets null.
 */
package unnamed;

/**
 * Hands one adapter out for a class and all its subclasses.
 */
public final class AdapterSource implements Codec {
    public final Class clazz;
    public final TypeAdapter delegate;

    public AdapterSource(Class clazz, TypeAdapter delegate) {
        this.clazz = clazz;
        this.delegate = delegate;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> TypeAdapter<T> resolve(LookupContext context, TypeToken<T> type) {
        Class<? super T> rawType = type.getRawType();
        // With clazz Number, a request for Integer matches.
        return clazz.isAssignableFrom(rawType) ? new TypedAdapter(this, rawType) : null;
    }
}
