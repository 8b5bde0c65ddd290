package unnamed;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

/**
 * Converts values of type {@code T} to and from their JSON form.
 */
public abstract class TypeAdapter<T> {

    public abstract void write(JsonWriter out, T value) throws IOException;

    public abstract T read(JsonReader in) throws IOException;

    /**
     * Returns an adapter that writes and reads {@code null} itself and hands every other value to this one.
     */
    public final TypeAdapter<T> nullSafe() {
        return new NullableAdapter(this);
    }

    public static String decode(Object s) {
        return (String) s;
    }
}
