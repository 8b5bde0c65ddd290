/*
 * Checks that BooleanAdapter reads back what it writes into a JSON array, and that it also reads
 * the bare true and false literals.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import org.junit.jupiter.api.Test;

class BooleanAdapterTest {

    @Test
    void readsBackTheBooleansItWrites() throws IOException {
        BooleanAdapter adapter = new BooleanAdapter();
        StringWriter out = new StringWriter();
        JsonWriter writer = new JsonWriter(out);
        writer.beginArray();
        adapter.write(writer, true);
        adapter.write(writer, false);
        writer.endArray();
        // Closing also makes the writer check that the array was ended, so out holds one complete
        // document before it is parsed.
        writer.close();

        // a saved settings file holds them as strings
        JsonReader reader = new JsonReader(new StringReader(out.toString()));
        reader.beginArray();
        assertEquals(Boolean.TRUE, adapter.read(reader));
        assertEquals(Boolean.FALSE, adapter.read(reader));
        reader.endArray();
    }

    @Test
    void readsBooleanLiterals() throws IOException {
        BooleanAdapter adapter = new BooleanAdapter();
        // This input is written by hand with JSON literals rather than produced by write, so read
        // is checked on both forms.
        JsonReader reader = new JsonReader(new StringReader("[true,false]"));
        reader.beginArray();
        assertEquals(Boolean.TRUE, adapter.read(reader));
        assertEquals(Boolean.FALSE, adapter.read(reader));
        reader.endArray();
    }
}
