/*
 * Converts an AtomicLongArray to and from a JSON array, passing each element through the wrapped
 * element adapter. Reading buffers the values and builds the array after the closing bracket;
 * writing walks the array by index.
 */
package unnamed;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLongArray;

public class AtomicLongArrayAdapter extends TypeAdapter<AtomicLongArray> {
    public final TypeAdapter elementAdapter;

    public AtomicLongArrayAdapter(TypeAdapter elementAdapter) {
        this.elementAdapter = elementAdapter;
    }

    @Override
    public AtomicLongArray read(JsonReader reader) throws IOException {
        // The element count is unknown until endArray, so values are buffered before the
        // fixed-size array is created. An empty JSON array yields a zero-length result.
        List list = new ArrayList();
        reader.beginArray();
        while (reader.hasNext()) {
            // Whatever the element adapter returns must be a Number, or this cast fails.
            long value = ((Number) elementAdapter.read(reader)).longValue();
            list.add(Long.valueOf(value));
        }

        reader.endArray();
        int length = list.size();
        AtomicLongArray array = new AtomicLongArray(length);
        for (int i = 0; i < length; ++i) {
            array.set(i, (Long) list.get(i));
        }

        return array;
    }

    @Override
    public void write(JsonWriter writer, AtomicLongArray value) throws IOException {
        writer.beginArray();
        int length = value.length();
        for (int i = 0; i < length; ++i) {
            long elementValue = value.get(i);
            elementAdapter.write(writer, Long.valueOf(elementValue));
        }

        writer.endArray();
    }
}
