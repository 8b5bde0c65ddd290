/*
 * Collects codecs in registration order and hands a copy of them to a new LookupContext. Each
 * registration becomes a codec: a TypeAdapter is keyed to the exact type and a Codec is added as
 * given. A TypeResolver is wrapped so that values read by another adapter are copied into
 * instances the resolver creates. builder returns the factory itself, so chained calls add to one
 * shared list.
 */
package unnamed;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds a {@link LookupContext}; the adapters registered here take precedence over the built-in ones.
 */
public class ContextFactory {
    private final List<Codec> codecs = new ArrayList<>();

    public ContextFactory builder() {
        return this;
    }

    /**
     * Registers, for one type, a {@link TypeAdapter}, a {@link Codec}, or a {@link TypeResolver} that
     * creates the instances that the JSON values are read into.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public ContextFactory registerTypeAdapter(Type type, Object adapter) {
        if (adapter instanceof TypeAdapter) {
            codecs.add(new TypeKeyedProvider(TypeToken.of(type), (TypeAdapter) adapter));
        } else if (adapter instanceof Codec) {
            codecs.add((Codec) adapter);
        } else if (adapter instanceof TypeResolver) {
            codecs.add(new ResolverCodec(type, (TypeResolver<?>) adapter));
        } else {
            // Any other object is rejected, null included, with its String.valueOf as the message,
            // so a null adapter gives "null".
            throw new IllegalArgumentException(String.valueOf(adapter));
        }
        return this;
    }

    public LookupContext build() {
        // The list is copied, so registering after build leaves a context already built unchanged.
        return new LookupContext(new ArrayList<>(codecs));
    }

    /**
     * Reads values of one type into the instances that a {@link TypeResolver} creates.
     */
    private static final class ResolverCodec implements Codec {
        private final TypeToken<?> key;
        private final TypeResolver<?> resolver;

        ResolverCodec(Type type, TypeResolver<?> resolver) {
            this.key = TypeToken.of(type);
            this.resolver = resolver;
        }

        @Override
        @SuppressWarnings("unchecked")
        public <T> TypeAdapter<T> resolve(LookupContext context, TypeToken<T> type) {
            // Only the exact registered type token matches; subtypes and other types get null.
            if (!type.equals(key)) {
                return null;
            }
            // The actual reading and writing is done by another adapter the context finds for the
            // same type, given this codec.
            TypeAdapter<T> delegate = context.getDelegateAdapter(this, type);
            return new TypeAdapter<T>() {
                @Override
                public void write(JsonWriter out, T value) throws IOException {
                    delegate.write(out, value);
                }

                @Override
                public T read(JsonReader in) throws IOException {
                    T read = delegate.read(in);
                    // A null read value stays null, and the resolver is not asked for an instance.
                    if (read == null) {
                        return null;
                    }
                    T target = (T) resolver.resolve(type.getType());
                    try {
                        // Copies every non-static field, transient ones included, declared on the
                        // new instance's class and its superclasses, from the read value onto the
                        // instance.
                        for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
                            for (Field field : c.getDeclaredFields()) {
                                if (!Modifier.isStatic(field.getModifiers())) {
                                    field.setAccessible(true);
                                    field.set(target, field.get(read));
                                }
                            }
                        }
                    } catch (IllegalAccessException e) {
                        throw new IOException(e);
                    }
                    return target;
                }
            };
        }
    }
}
