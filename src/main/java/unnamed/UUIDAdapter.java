/*
 * Converts UUIDs to and from their JSON string form with Gson, mapping JSON null to null in both
 * directions.
 */
package unnamed;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.util.UUID;

public class UUIDAdapter extends TypeAdapter<UUID> {

  @Override
  public UUID read(JsonReader in) throws IOException {
    if (in.peek() == JsonToken.NULL) {
      in.nextNull();
      return null;
    }
    // A malformed string makes UUID.fromString throw IllegalArgumentException.
    return UUID.fromString(in.nextString());
  }

  @Override
  public void write(JsonWriter out, UUID value) throws IOException {
    out.value(value == null ? null : value.toString());
  }
}
