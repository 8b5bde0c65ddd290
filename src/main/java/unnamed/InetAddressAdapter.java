/*
 * Gson adapter storing an address as its host-address text and rebuilding it with getByName, with
 * null kept as null both ways.
 */
package unnamed;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.net.InetAddress;

/**
 * The Class InetAddressAdapter.
 */
public class InetAddressAdapter extends TypeAdapter<InetAddress> {
	@Override
	public InetAddress read(final JsonReader in) throws IOException {
		if (in.peek() == JsonToken.NULL) {
			in.nextNull();
			return null;
		}
		// getByName may perform a name lookup if the text is a host name rather than a literal
		// address.
		return InetAddress.getByName(in.nextString());
	}

	@Override
	public void write(final JsonWriter out, final InetAddress value) throws IOException {
		out.value(value == null ? null : value.getHostAddress());
	}
}
