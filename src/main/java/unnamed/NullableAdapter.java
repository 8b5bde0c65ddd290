/*
 * Wraps another TypeAdapter so that JSON null is handled here in both directions. The delegate
 * never sees a null token when reading or a null value when writing.
 */
package unnamed;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

public class NullableAdapter
extends TypeAdapter {
    public final TypeAdapter delegate;

    @Override
    public Object read(JsonReader jsonReader) throws IOException {
        // The null token is consumed so that the reader moves past it before null is returned.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        return this.delegate.read(jsonReader);
    }

    @Override
    public void write(JsonWriter jsonWriter, Object object) throws IOException {
        if (object == null) {
            jsonWriter.nullValue();
            return;
        }
        this.delegate.write(jsonWriter, object);
    }

    public NullableAdapter(TypeAdapter typeAdapter) {
        this.delegate = typeAdapter;
    }
}
