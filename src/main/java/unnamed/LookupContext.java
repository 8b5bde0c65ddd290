/*
 * Turns objects into JSON text and JSON text back into objects, finding a TypeAdapter for each
 * type in an ordered list of Codec factories, where the first factory to answer wins. getAdapter
 * caches each adapter it finds in a map shared by all threads. While a type is being resolved, it
 * hands out a per-thread Pending placeholder, so a factory that asks again for the same type, as
 * for a collection of that type, gets one that forwards to the real adapter once it is set.
 * serialize writes through that adapter into a string, while deserialize reads leniently, gives
 * null for empty input and wraps failures in its own exception types. The nested classes are the
 * built-in adapters for strings, numbers, enums and collections.
 */
package unnamed;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.MalformedJsonException;
import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.URL;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLongArray;

/**
 * Converts objects to JSON text and back, with the adapters that its {@link Codec}s hand out.
 */
public final class LookupContext {

    /**
     * The order is the lookup order; getAdapter takes the first non-null answer.
     */
    private final List<Codec> factories;
    /**
     * Shared by all threads; entries are only added, never replaced or dropped.
     */
    private final Map<TypeToken<?>, TypeAdapter<?>> cache = new ConcurrentHashMap<>();
    /**
     * Per thread, so resolutions running at the same time on different threads never see each
     * other's placeholders.
     */
    private final ThreadLocal<Map<TypeToken<?>, Pending<?>>> pending = ThreadLocal.withInitial(HashMap::new);

    public LookupContext() {
        this(Collections.<Codec>emptyList());
    }

    /**
     * User factories come after the Object and EmptyMessages handlers but before every built-in,
     * so they override built-ins but not those two; Context2 is last, so it only gets types no
     * other factory claimed.
     */
    public LookupContext(List<Codec> userFactories) {
        InstanceProvider instances = new InstanceProvider();
        AnnotatedProviderFactory annotated = new AnnotatedProviderFactory(instances);
        // The same long adapter also serves AtomicLongArrayAdapter, so array elements are read
        // like longs.
        TypeAdapter<Object> longs = new Scalar(Scalar.LONG);
        List<Codec> list = new ArrayList<>();
        list.add(new AdapterSource(EmptyMessages.class, new JsonElementAdapter()));
        list.add(new ObjectTypeAdapterFactory());
        list.addAll(userFactories);
        list.add(new TypeKeyedProvider(TypeToken.of(String.class), new Scalar(Scalar.STRING)));
        list.add(new ClassPairMatcher(int.class, Integer.class, new Scalar(Scalar.INT)));
        list.add(new ClassPairMatcher(long.class, Long.class, longs));
        list.add(new ClassPairMatcher(short.class, Short.class, new Scalar(Scalar.SHORT)));
        list.add(new ClassPairMatcher(byte.class, Byte.class, new Scalar(Scalar.BYTE)));
        list.add(new ClassPairMatcher(double.class, Double.class, new Scalar(Scalar.DOUBLE)));
        list.add(new ClassPairMatcher(float.class, Float.class, new FloatAdapter()));
        list.add(new ClassPairMatcher(boolean.class, Boolean.class, new BooleanAdapter()));
        list.add(new ClassPairMatcher(char.class, Character.class, new CharacterSerializer()));
        list.add(new TypeKeyedProvider(TypeToken.of(Number.class), new Scalar(Scalar.NUMBER)));
        list.add(new TypeKeyedProvider(TypeToken.of(BigDecimal.class), new BigDecimalAdapter()));
        list.add(new TypeKeyedProvider(TypeToken.of(AtomicBoolean.class), new AtomicBooleanCodec().nullSafe()));
        list.add(new TypeKeyedProvider(TypeToken.of(AtomicLongArray.class), new AtomicLongArrayAdapter(longs).nullSafe()));
        list.add(new TypeKeyedProvider(TypeToken.of(URL.class), new UrlAdapter()));
        list.add(new TypeKeyedProvider(TypeToken.of(UUID.class), new UUIDAdapter()));
        list.add(new TypeKeyedProvider(TypeToken.of(BitSet.class), new BitSetConverter().nullSafe()));
        list.add(new AdapterSource(InetAddress.class, new InetAddressAdapter()));
        list.add(new ClassPairMatcher(Calendar.class, GregorianCalendar.class, new CalendarAdapter()));
        list.add(new DateAdapterFactory());
        list.add(new TimestampAdapterFactory());
        list.add(new EnumCodec());
        list.add(new CollectionCodec(instances));
        list.add(annotated);
        list.add(new Context2(instances, annotated));
        // Made read-only because getAdapter and getDelegateAdapter walk the list with no locking.
        this.factories = Collections.unmodifiableList(list);
    }

    @SuppressWarnings("unchecked")
    public <T> TypeAdapter<T> getAdapter(TypeToken<T> type) {
        // Fast path: once a type has resolved, later calls, from any thread, skip the factories.
        TypeAdapter<?> cached = cache.get(type);
        if (cached != null) {
            return (TypeAdapter<T>) cached;
        }
        Map<TypeToken<?>, Pending<?>> inProgress = pending.get();
        Pending<T> ongoing = (Pending<T>) inProgress.get(type);
        // A request for the same type from inside its own resolution gets the placeholder instead
        // of recursing without end.
        if (ongoing != null) {
            return ongoing;
        }
        // The placeholder is registered before the factories run, so one that asks for this type
        // again finds it.
        Pending<T> call = new Pending<>();
        inProgress.put(type, call);
        try {
            for (Codec factory : factories) {
                TypeAdapter<T> candidate = factory.resolve(this, type);
                if (candidate != null) {
                    call.delegate = candidate;
                    // The placeholder gets the delegate too, so adapters that already hold it
                    // start forwarding.
                    cache.put(type, candidate);
                    return candidate;
                }
            }
            // If no factory claims the type, the type's text goes into the message.
            throw new IllegalArgumentException(String.valueOf(type));
        } finally {
            // This runs even when resolution fails, so a later call tries afresh; a placeholder
            // handed out during a failed resolution keeps a null delegate.
            inProgress.remove(type);
        }
    }

    /**
     * Returns the adapter for the type that the factories after {@code skipPast} hand out; with no
     * {@code skipPast}, the one that no annotation names.
     */
    public <T> TypeAdapter<T> getDelegateAdapter(Codec skipPast, TypeToken<T> type) {
        // If skipPast is null or not in the list, the walk starts from the first factory;
        // otherwise the factories up to and including skipPast are passed over, so with [A, B, C]
        // and skipPast B, only C is asked.
        boolean skipped = skipPast == null || !factories.contains(skipPast);
        for (Codec factory : factories) {
            if (!skipped) {
                skipped = factory == skipPast;
                continue;
            }
            // With no skipPast, the annotation-driven factory is left out.
            if (skipPast == null && factory instanceof AnnotatedProviderFactory) {
                continue;
            }
            // Results here are not cached, so each call asks the factories again.
            TypeAdapter<T> candidate = factory.resolve(this, type);
            if (candidate != null) {
                return candidate;
            }
        }
        throw new IllegalArgumentException(String.valueOf(type));
    }

    public String serialize(Object src) {
        // Null is written through the adapter found for EmptyMessages; other values use their
        // runtime class, so type arguments like those of List<String> are not known here.
        return src == null ? serialize(Nothing.INSTANCE, EmptyMessages.class) : serialize(src, src.getClass());
    }

    @SuppressWarnings("unchecked")
    public String serialize(Object src, Type typeOfSrc) {
        StringWriter out = new StringWriter();
        try {
            ((TypeAdapter<Object>) getAdapter(TypeToken.of(typeOfSrc))).write(new JsonWriter(out), src);
        } catch (IOException e) {
            // IOException is rethrown unchecked as AccessException.
            throw new AccessException(e);
        }
        return out.toString();
    }

    public <T> T deserialize(Reader json, Class<T> classOfT) throws BannerStrings {
        JsonReader reader = new JsonReader(json);
        // Lenient mode accepts input that strict JSON would reject, such as unquoted names.
        reader.setLenient(true);
        // This tells an empty input, which yields null, from one that ends partway through a
        // value, which is an error.
        boolean isEmpty = true;
        try {
            // Input with no value at all returns null rather than failing.
            if (reader.peek() == JsonToken.END_DOCUMENT) {
                return null;
            }
            isEmpty = false;
            return getAdapter(TypeToken.of(classOfT)).read(reader);
        } catch (java.io.EOFException e) {
            if (isEmpty) {
                return null;
            }
            // The input ended after a value had begun, so it is truncated.
            throw new ContainerException(e);
        } catch (IllegalStateException | MalformedJsonException e) {
            // MalformedJsonException is an IOException, so this catch must come before the
            // IOException one, or malformed input would be reported as an access failure.
            throw new ContainerException(e);
        } catch (IOException e) {
            throw new AccessException(e);
        }
    }

    /**
     * Stands for an adapter that is still being made, so that a type may hold itself.
     */
    private static final class Pending<T> extends TypeAdapter<T> {
        /**
         * Set by getAdapter once the real adapter is found; until then it is null.
         */
        TypeAdapter<T> delegate;

        @Override
        public T read(JsonReader in) throws IOException {
            // Used before its adapter exists, as when resolution failed; this throws instead of
            // returning nothing.
            if (delegate == null) {
                throw new IllegalStateException();
            }
            return delegate.read(in);
        }

        @Override
        public void write(JsonWriter out, T value) throws IOException {
            if (delegate == null) {
                throw new IllegalStateException();
            }
            delegate.write(out, value);
        }
    }

    /**
     * Strings and the integral and double numbers.
     */
    private static final class Scalar extends TypeAdapter<Object> {
        static final int STRING = 0;
        static final int INT = 1;
        static final int LONG = 2;
        static final int SHORT = 3;
        static final int BYTE = 4;
        static final int DOUBLE = 5;
        static final int NUMBER = 6;
        private final int kind;

        Scalar(int kind) {
            this.kind = kind;
        }

        @Override
        public Object read(JsonReader in) throws IOException {
            JsonToken token = in.peek();
            // JSON null reads as null for every kind, even INT and LONG.
            if (token == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            try {
                switch (kind) {
                    case STRING:
                        // A JSON boolean is accepted as text ("true" or "false"); a JSON number
                        // also arrives through nextString as its text.
                        return token == JsonToken.BOOLEAN ? Boolean.toString(in.nextBoolean()) : in.nextString();
                    case INT:
                        return in.nextInt();
                    case LONG:
                        return in.nextLong();
                    case SHORT:
                        // This is a narrowing cast with no range check: 70000 reads as the short
                        // 4464, and 300 as the byte 44.
                        return (short) in.nextInt();
                    case BYTE:
                        return (byte) in.nextInt();
                    case DOUBLE:
                        return in.nextDouble();
                    default:
                        // NUMBER keeps the number's text in a StringNumber rather than picking a
                        // numeric type.
                        return new StringNumber(in.nextString());
                }
            } catch (NumberFormatException e) {
                // Unparseable text, such as "abc" read as an INT, becomes a ContainerException.
                throw new ContainerException(e);
            }
        }

        @Override
        public void write(JsonWriter out, Object value) throws IOException {
            // Numbers are written as JSON numbers; anything else is written as the string from its
            // toString, and null as JSON null.
            if (value instanceof Number) {
                out.value((Number) value);
            } else {
                out.value(value == null ? null : value.toString());
            }
        }
    }

    /**
     * Enum constants by their names.
     */
    private static final class EnumCodec implements Codec {
        @Override
        @SuppressWarnings({"unchecked", "rawtypes"})
        public <T> TypeAdapter<T> resolve(LookupContext context, TypeToken<T> type) {
            Class<? super T> raw = type.getRawType();
            // Only proper enum types are claimed; Enum itself and non-enums pass on to later
            // factories.
            if (!Enum.class.isAssignableFrom(raw) || raw == Enum.class) {
                return null;
            }
            // An enum constant with its own body is an anonymous subclass, for which isEnum is
            // false, so its superclass, the enum class, is used.
            if (!raw.isEnum()) {
                raw = raw.getSuperclass();
            }
            return (TypeAdapter<T>) new EnumTypeAdapter(raw);
        }
    }

    /**
     * Collections, element by element.
     */
    private static final class CollectionCodec implements Codec {
        private final InstanceProvider instances;

        CollectionCodec(InstanceProvider instances) {
            this.instances = instances;
        }

        @Override
        @SuppressWarnings("unchecked")
        public <T> TypeAdapter<T> resolve(LookupContext context, TypeToken<T> type) {
            // Non-collections get null, so the next factory is asked.
            if (!Collection.class.isAssignableFrom(type.getRawType())) {
                return null;
            }
            // A raw collection type gives Object elements; for List<String>, the first type
            // argument String is used.
            Type elementType = Object.class;
            if (type.getType() instanceof ParameterizedType) {
                elementType = ((ParameterizedType) type.getType()).getActualTypeArguments()[0];
            }
            // The element adapter is resolved now, while the collection adapter is being built,
            // and for a collection of its own type this is the placeholder.
            TypeAdapter<Object> elements = new RuntimeTypeAdapter<>(context,
                    (TypeAdapter<Object>) context.getAdapter(TypeToken.of(elementType)), elementType);
            InstanceProvider.Instance<T> constructor = instances.get(type);
            return new TypeAdapter<T>() {
                @Override
                public T read(JsonReader in) throws IOException {
                    // JSON null reads as a null collection, not an empty one.
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        return null;
                    }
                    // Each read builds a fresh collection and adds the elements in array order.
                    Collection<Object> collection = (Collection<Object>) constructor.construct();
                    in.beginArray();
                    while (in.hasNext()) {
                        collection.add(elements.read(in));
                    }
                    in.endArray();
                    return (T) collection;
                }

                @Override
                public void write(JsonWriter out, T value) throws IOException {
                    // A null collection writes as JSON null, not as an empty array.
                    if (value == null) {
                        out.nullValue();
                        return;
                    }
                    out.beginArray();
                    for (Object element : (Collection<Object>) value) {
                        elements.write(out, element);
                    }
                    out.endArray();
                }
            };
        }
    }
}
