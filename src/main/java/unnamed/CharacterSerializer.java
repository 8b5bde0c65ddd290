/*
 * Gson type adapter that writes a Character as a one-character JSON string, or as JSON null for
 * null, and reads such values back.
 */
package unnamed;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

public class CharacterSerializer extends TypeAdapter<Character> {
        @Override
        public void write(JsonWriter writer, Character value) throws IOException {
            writer.value(value == null ? null : String.valueOf(value));
        }

        @Override
        public Character read(JsonReader reader) throws IOException {
            // A JSON null is consumed so the reader moves on, and it maps back to a null
            // Character.
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return null;
            }
            String characterString = reader.nextString();
            // Only a string of exactly one character is accepted; an empty string or "ab" falls
            // through to the exception.
            if (characterString.length() == 1) {
                return characterString.charAt(0);
            }

            // Any other length throws, with the offending text appended to the message.
            throw new ContainerException(StringCodec.decode("") + characterString);
        }
    }
