/*
 * Serializes URLs as their external-form strings and reads them back. Both JSON null and a string
 * equal to the transformString sentinel read as null, and any other string is parsed with new URL.
 */
package unnamed;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.net.URL;

public class UrlAdapter
extends TypeAdapter<URL> {
    @Override
    public void write(JsonWriter jsonWriter, URL url) throws IOException {
        jsonWriter.value(url == null ? null : url.toExternalForm());
    }

    @Override
    public URL read(JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        String string = jsonReader.nextString();
        if (ImageUtils.transformString("").equals(string)) return null;
        // Malformed text throws MalformedURLException, which is an IOException and so passes out
        // through read's declared exception.
        return new URL(string);
    }
}
