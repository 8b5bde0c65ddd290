/*
 * Reads any JSON value by recursive descent on the peeked token, and writes a value by handing it
 * to the adapter that the shared context gives for its runtime class.
 */
package unnamed;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Reads any JSON value as plain Java objects (maps, lists, strings, doubles, booleans), and writes an
 * object with the adapter of its runtime type.
 */
public final class ObjectTypeAdapter extends TypeAdapter<Object> {
    /**
     * Gives the adapters that write() hands values to.
     */
    private final LookupContext context;

    public ObjectTypeAdapter(LookupContext context) {
        this.context = context;
    }

    @Override
    public Object read(JsonReader in) throws IOException {
        switch (in.peek()) {
            case BEGIN_ARRAY:
                List<Object> list = new ArrayList<>();
                in.beginArray();
                while (in.hasNext()) {
                    // A recursive call reads each element, so nested arrays and objects become
                    // nested lists and maps.
                    list.add(read(in));
                }
                in.endArray();
                return list;
            case BEGIN_OBJECT:
                Map<String, Object> map = new BackingMap<>();
                in.beginObject();
                while (in.hasNext()) {
                    map.put(in.nextName(), read(in));
                }
                in.endObject();
                return map;
            case STRING:
                return in.nextString();
            case NUMBER:
                // Every number becomes a Double, so 3 reads back as 3.0.
                return in.nextDouble();
            case BOOLEAN:
                return in.nextBoolean();
            case NULL:
                in.nextNull();
                return null;
            default:
                // Reached for a name, a closing bracket or the end of the document, which cannot
                // start a value.
                throw new IllegalStateException(String.valueOf(in.peek()));
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter out, Object value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        TypeAdapter<Object> adapter = (TypeAdapter<Object>) context.getAdapter(TypeToken.of(value.getClass()));
        // A class that resolves back to this adapter, such as plain Object, is written as {},
        // because handing it on would call write() again without end.
        if (adapter instanceof ObjectTypeAdapter) {
            out.beginObject();
            out.endObject();
            return;
        }
        adapter.write(out, value);
    }
}
