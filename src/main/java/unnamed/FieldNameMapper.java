package unnamed;

import java.lang.reflect.Field;

public interface FieldNameMapper {

  /**
   * Maps a field to a name.
   *
   * @param field
   *     The field.
   * @return The name for the field.
   */
  String mapFieldName(final Field field);

}
