/*
 * Converts JSON values to and from BigDecimal: a JSON null reads as null, any other token is
 * parsed from its string form, and a parse failure is rethrown as ContainerException.
 */
package unnamed;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.math.BigDecimal;

/**
 * An adapter that reads and writes {@link BigDecimal} instances.
 */
public class BigDecimalAdapter extends TypeAdapter<BigDecimal> {
	/**
	 * {@inheritDoc}
	 */
	@Override
	public BigDecimal read(JsonReader in) throws IOException {
		if (in.peek() == JsonToken.NULL) {
			in.nextNull();
			return null;
		}
		try {
			// Gson's nextString also accepts numeric tokens, so quoted and unquoted numbers both
			// parse here.
			return new BigDecimal(in.nextString());
		} catch (NumberFormatException e) {
			throw new ContainerException(e);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void write(JsonWriter out, BigDecimal value) throws IOException {
		out.value(value);
	}
}
