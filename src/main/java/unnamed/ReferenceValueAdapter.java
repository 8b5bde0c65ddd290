/*
 * Adapts a tree-based serializer and deserializer to the streaming TypeAdapter interface. Reads
 * parse a whole JSON value into a tree before the deserializer sees it, and writes turn the
 * serializer's tree into JSON. Either half falls back to a delegate adapter, fetched from the
 * context on first use. The adapter also passes itself to both as the context they call back into.
 */
package unnamed;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.lang.reflect.Type;

/**
 * Reads and writes a type through a {@link Factory3} and a {@link Converter} working on JSON trees; where
 * one of them is missing, the adapter that would otherwise serve the type does that half.
 */
public final class ReferenceValueAdapter<T> extends TypeAdapter<T> implements ValueConverter, ReadOptions {
    private final Factory3<T> serializer;
    private final Converter<T> deserializer;
    private final LookupContext context;
    private final TypeToken<T> typeToken;
    private final Codec skipPast;
    /**
     * Null until delegate() first needs it; after that the adapter is cached here.
     */
    private TypeAdapter<T> delegate;

    public ReferenceValueAdapter(Factory3<T> serializer, Converter<T> deserializer, LookupContext context,
            TypeToken<T> typeToken, Codec skipPast) {
        this.serializer = serializer;
        this.deserializer = deserializer;
        this.context = context;
        this.typeToken = typeToken;
        this.skipPast = skipPast;
    }

    @Override
    public T read(JsonReader in) throws IOException {
        if (deserializer == null) {
            return delegate().read(in);
        }
        EmptyMessages value = JsonStreams.parse(in);
        // A JSON null yields null without calling the deserializer.
        if (value.isJsonNull()) {
            return null;
        }
        return deserializer.read(value, typeToken.getType(), this);
    }

    @Override
    public void write(JsonWriter out, T value) throws IOException {
        if (serializer == null) {
            delegate().write(out, value);
            return;
        }
        // A null value is written as JSON null without calling the serializer.
        if (value == null) {
            out.nullValue();
            return;
        }
        new JsonElementAdapter().write(out, serializer.create(value, typeToken.getType(), this));
    }

    private TypeAdapter<T> delegate() {
        TypeAdapter<T> d = delegate;
        return d != null ? d : (delegate = context.getDelegateAdapter(skipPast, typeToken));
    }

    @Override
    public ConvertedValue deserialize(Object object, Type resultType) {
        // Serializes the object through the context, then parses that text into the result.
        return TextParser.parseString(context.serialize(object, resultType));
    }

    @Override
    public ConvertedValue deserializeUntyped(Object object) {
        // A null object gives Nothing.INSTANCE; otherwise the object's runtime class is the type
        // used.
        return object == null ? Nothing.INSTANCE : deserialize(object, object.getClass());
    }
}
