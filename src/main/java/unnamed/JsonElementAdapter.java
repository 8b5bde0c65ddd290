/*
 * Converts between a JSON token stream and a tree of EmptyMessages nodes, recursing into arrays
 * and objects in both directions. read builds JsonPrimitive, JsonArray, JsonObject or Nothing
 * nodes from the tokens, and write walks such a tree back into JsonWriter calls.
 */
package unnamed;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.util.Map;

public class JsonElementAdapter extends TypeAdapter<EmptyMessages> {
    /**
     * Dispatches on the next token without consuming it; a token that cannot start a value, such
     * as END_ARRAY or NAME, ends in IllegalArgumentException.
     */
    @Override
    public EmptyMessages read(JsonReader jsonReader) throws IOException {
        switch (jsonReader.peek()) {
            case STRING:
                return new JsonPrimitive(jsonReader.nextString());
            case BOOLEAN:
                return new JsonPrimitive(Boolean.valueOf(jsonReader.nextBoolean()));
            case NUMBER:
                // Numbers are taken as their text and wrapped in StringNumber rather than parsed
                // to a double here.
                return new JsonPrimitive(new StringNumber(jsonReader.nextString()));
            case NULL:
                jsonReader.nextNull();
                return Nothing.INSTANCE;
            case BEGIN_ARRAY:
                JsonArray jsonArray = new JsonArray();
                jsonReader.beginArray();
                while (jsonReader.hasNext()) {
                    // Each element is read by a recursive call, so nesting depth is limited only
                    // by the call stack.
                    jsonArray.add(read(jsonReader));
                }
                jsonReader.endArray();
                return jsonArray;
            case BEGIN_OBJECT:
                JsonObject jsonObject = new JsonObject();
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    // The name is consumed before the recursive read of its value, matching the
                    // token order of an object.
                    jsonObject.addProperty(jsonReader.nextName(), read(jsonReader));
                }
                jsonReader.endObject();
                return jsonObject;
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * A null reference and a JSON null node both produce a JSON null.
     */
    @Override
    public void write(JsonWriter jsonWriter, EmptyMessages jsonElement) throws IOException {
        if (jsonElement == null || jsonElement.isJsonNull()) {
            jsonWriter.nullValue();
            return;
        }
        if (jsonElement.isJsonPrimitive()) {
            JsonPrimitive asJsonPrimitive = jsonElement.getAsJsonPrimitive();
            if (asJsonPrimitive.isBoolean()) {
                jsonWriter.value(asJsonPrimitive.getAsBoolean());
                return;
            } else if (asJsonPrimitive.isNumber()) {
                jsonWriter.value(asJsonPrimitive.getAsNumber());
                return;
            } else {
                jsonWriter.value(asJsonPrimitive.getAsString());
                return;
            }
        }
        if (jsonElement.isJsonArray()) {
            jsonWriter.beginArray();
            for (EmptyMessages element : jsonElement.getAsJsonArray()) {
                write(jsonWriter, element);
            }
            jsonWriter.endArray();
            return;
        }
        if (jsonElement.isJsonObject()) {
            jsonWriter.beginObject();
            for (Map.Entry entry : jsonElement.getAsJsonObject().getEntries()) {
                jsonWriter.name((String) entry.getKey());
                write(jsonWriter, (EmptyMessages) entry.getValue());
            }
            jsonWriter.endObject();
            return;
        }
        // Reached only by a node that reports none of null, primitive, array or object; the
        // message ends with its class.
        throw new IllegalArgumentException(ColorPaletteLookup.unscrambleString("") + jsonElement.getClass());
    }
}
