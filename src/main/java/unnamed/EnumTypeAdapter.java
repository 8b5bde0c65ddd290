/*
 * Gson adapter that writes an enum constant as a JSON string and reads it back, using the
 * @SerializedName value in place of the constant's name when present. The constructor scans the
 * enum's fields once and fills one map per direction.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.lang.reflect.Field;
import java.security.AccessController;
import java.util.HashMap;
import java.util.Map;

public final class EnumTypeAdapter<T extends Enum<T>> extends TypeAdapter<T> {
  private final Map<String, T> nameToConstant = new HashMap<String, T>();
  private final Map<T, String> constantToName = new HashMap<T, String>();

  public EnumTypeAdapter(Class<T> classOfT) {
    try {
      for (Field field : classOfT.getDeclaredFields()) {
        if (field.isEnumConstant()) {
          // The field is made accessible before field.get reads the constant from it.
          AccessController.doPrivileged(new AccessibleFieldAction(this, field));
          @SuppressWarnings("unchecked")
          T constant = (T) field.get(null);
          String name = constant.name();
          SerializedName annotation = field.getAnnotation(SerializedName.class);
          if (annotation != null) {
            name = annotation.value();
            // Alternate names are accepted only when reading; writing uses the primary name.
            for (String alternate : annotation.alternate()) {
              nameToConstant.put(alternate, constant);
            }
          }
          nameToConstant.put(name, constant);
          constantToName.put(constant, name);
        }
      }
    } catch (IllegalAccessException e) {
      throw new AssertionError(e);
    }
  }

  @Override
  public void write(JsonWriter out, T value) throws IOException {
    out.value(value == null ? null : constantToName.get(value));
  }

  @Override
  public T read(JsonReader reader) throws IOException {
    if (reader.peek() == JsonToken.NULL) {
      reader.nextNull();
      return null;
    }
    // A string matching no known name yields null instead of an exception.
    return nameToConstant.get(reader.nextString());
  }
}
