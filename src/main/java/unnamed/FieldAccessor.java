/*
 * Abstract handle for one named field of an object, used with Gson streaming reader and writer
 * types. The field name, the readOnly flag and the optional flag are fixed at construction.
 * Subclasses implement the transfer in each direction and the decision to skip the field for a
 * given object.
 */
package unnamed;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

public abstract class FieldAccessor {

    public final String fieldName;

    public final boolean readOnly;

    public final boolean optional;

    public FieldAccessor(String fieldName, boolean readOnly, boolean optional) {
        this.fieldName = fieldName;
        this.readOnly = readOnly;
        this.optional = optional;
    }

    public abstract void writeField(JsonReader reader, Object obj) throws IOException, IllegalAccessException;

    public abstract boolean shouldSkip(Object obj) throws IOException, IllegalAccessException;

    public abstract void readField(JsonWriter writer, Object obj) throws IOException, IllegalAccessException;

}
