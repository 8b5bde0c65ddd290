package unnamed;

/**
 * Looks up a {@link TypeAdapter} for a given type.
 */
public interface Codec {

    <T> TypeAdapter<T> resolve(final LookupContext context,
                               final TypeToken<T> typeToken);

}
