/*
 * Converts objects of one type to and from JSON objects with Gson's streaming reader and writer.
 * read makes an empty instance through the constructor field, then passes each JSON member whose
 * name maps to an accessor in boundFields to that accessor. write emits one member per accepted
 * accessor, in the map's iteration order. A JSON null and a null object map to each other in both
 * directions.
 */
package unnamed;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.util.Map;

/**
 * Reads and writes an object field by field, as {@link Context2} has bound its fields.
 */
public final class ReflectiveAdapter<T> extends TypeAdapter<T> {
    private final InstanceProvider.Instance<T> constructor;
    /**
     * read looks members up by map key, while write names each member by the accessor's fieldName.
     */
    private final Map<String, FieldAccessor> boundFields;

    public ReflectiveAdapter(InstanceProvider.Instance<T> constructor, Map<String, FieldAccessor> boundFields) {
        this.constructor = constructor;
        this.boundFields = boundFields;
    }

    @Override
    public T read(JsonReader in) throws IOException {
        // A JSON null is consumed, so the reader moves past it, and no instance is constructed.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        T instance = constructor.construct();
        try {
            in.beginObject();
            while (in.hasNext()) {
                FieldAccessor field = boundFields.get(in.nextName());
                // Unknown names, and accessors whose optional flag is clear, have their value
                // skipped so the reader stays on the next name.
                if (field == null || !field.optional) {
                    in.skipValue();
                } else {
                    field.writeField(in, instance);
                }
            }
        } catch (IllegalStateException e) {
            // JsonReader reports a wrong token type, such as a non-object where beginObject
            // expects one, as IllegalStateException; it is rethrown as ContainerException.
            throw new ContainerException(e);
        } catch (IllegalAccessException e) {
            // Access failures are not expected here and are turned into an AssertionError instead
            // of a checked exception.
            throw new AssertionError(e);
        }
        // Reached only after hasNext returned false, so the reader is at the object's closing
        // brace.
        in.endObject();
        return instance;
    }

    @Override
    public void write(JsonWriter out, T value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        out.beginObject();
        try {
            for (FieldAccessor field : boundFields.values()) {
                // Only accessors for which shouldSkip returns true are written, name first and
                // then value.
                if (field.shouldSkip(value)) {
                    out.name(field.fieldName);
                    field.readField(out, value);
                }
            }
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
        out.endObject();
    }
}
