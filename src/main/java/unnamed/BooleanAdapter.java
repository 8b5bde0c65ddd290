/*
 * Converts Boolean values to and from JSON through Gson's streaming reader and writer, reading a
 * JSON null as a null Boolean.
 */
package unnamed;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

public class BooleanAdapter
        extends
            TypeAdapter<Boolean> {

    public BooleanAdapter() {
    }

    @Override
    public Boolean read(JsonReader reader)
            throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        }
        // A JSON boolean is taken as it is. Any other token is read as a string, so "TRUE" gives
        // true and "yes" gives false.
        return reader.peek() == JsonToken.BOOLEAN ? Boolean.valueOf(reader.nextBoolean()) : Boolean.valueOf(reader.nextString());
    }

    @Override
    public void write(JsonWriter writer, Boolean value)
            throws IOException {
        // Every value, null included, is written as a JSON string rather than a JSON boolean.
        writer.value(value == null ? Pattern2.decode("") : value.toString());
    }

}
