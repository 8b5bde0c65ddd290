/*
 * Gson adapter that writes any Number unchanged and reads a JSON number narrowed to float, mapping
 * JSON null to null.
 */
package unnamed;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

/**
 * The Class FloatAdapter.
 */
public class FloatAdapter extends TypeAdapter<Number> {

	@Override
	public void write(final JsonWriter out, final Number value) throws IOException {
		out.value(value);
	}

	@Override
	public Number read(final JsonReader in) throws IOException {
		// Null must be consumed before returning, or the reader stays on it.
		if (in.peek() == JsonToken.NULL) {
			in.nextNull();
			return null;
		}
		return (float) in.nextDouble();
	}
}
