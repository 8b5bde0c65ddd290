/*
 * Gson adapter that writes an AtomicBoolean as a JSON boolean taken from get() and reads one back
 * into a new AtomicBoolean through nextBoolean().
 */
package unnamed;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

public class AtomicBooleanCodec extends TypeAdapter<AtomicBoolean> {
	@Override
	public void write(JsonWriter writer, AtomicBoolean value) throws IOException {
		writer.value(value.get());
	}

	@Override
	public AtomicBoolean read(JsonReader reader) throws IOException {
		return new AtomicBoolean(reader.nextBoolean());
	}
}
