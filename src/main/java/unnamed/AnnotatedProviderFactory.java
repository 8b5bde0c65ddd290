package unnamed;

import solvazo.version.Version;

public final class AnnotatedProviderFactory implements Codec {

    private final InstanceProvider factory;

    public AnnotatedProviderFactory(final InstanceProvider factory) {
        this.factory = factory;
    }


    @Override
    public <T> TypeAdapter<T> resolve(final LookupContext context, final TypeToken<T> ttl) {
        // Class 类的注解检测
        final Class clazz = ttl.getRawType();
        UseAdapter data = (UseAdapter) clazz.getAnnotation(UseAdapter.class);
        if (data == null) {
            return null;
        }
        return (TypeAdapter<T>) createFrom(factory, context, ttl, data);
    }

    /**
     * Constructs a {@link TypeAdapter} from supplied {@link UseAdapter} annotation.
     *
     * @param provider to utilize in {@link TypeAdapter} retrieving;
     * @param context  to utilize in JSON to value conversions;
     * @param ttl      to construct {@link TypeAdapter} of;
     * @param data     to utilize as a base of produced {@link TypeAdapter};
     * @return a {@link TypeAdapter} for supplied {@link UseAdapter} annotation;
     */
    public TypeAdapter<?> createFrom(final InstanceProvider provider, final LookupContext context, final TypeToken<?> ttl, final UseAdapter data) {
        final TypeToken<?> adaptedTtl = TypeToken.of(data.value());
        final Object maybeTypeAdapter = provider.get(adaptedTtl).construct();
        // Check the following items in the exact order:
        final TypeAdapter<?> typeAdapter;
        if ( maybeTypeAdapter instanceof TypeAdapter ) {
            typeAdapter = (TypeAdapter<?>) maybeTypeAdapter;
        } else if ( maybeTypeAdapter instanceof Codec ) {
            typeAdapter = ((Codec) maybeTypeAdapter).resolve(context, ttl);
        } else if ( maybeTypeAdapter instanceof Factory3 || maybeTypeAdapter instanceof Converter ) {
            // "Assume" reference type
            final Factory3 typeAdapterFactory = maybeTypeAdapter instanceof Factory3 ? (Factory3 ) maybeTypeAdapter : null;
            final Converter<?> converter = maybeTypeAdapter instanceof Converter ? (Converter<?> ) maybeTypeAdapter : null;
            typeAdapter = new ReferenceValueAdapter(typeAdapterFactory, converter, context, ttl, null);
        } else {
            throw new IllegalArgumentException(Version.decode((Object) "") + maybeTypeAdapter.getClass().getName() + FTest.decode("") + ttl.toString() + Version.decode((Object) ""));
        }
        return typeAdapter != null && data.nullSafe() ? typeAdapter.nullSafe() : typeAdapter;
    }



}
