package unnamed;

import java.util.Map;

/**
 * The style of a cell, as far as it tells how its number is shown: the index of its format and
 * the format itself, and all its properties (alignment, borders, colours, format, font, ...) by name.
 */
public interface Record {

    int getFormatIndex();

    String getFormatString();

    /** @return a copy of the style's properties by name */
    Map<String, Object> getProperties();

    /** Sets each property of the map on the style. */
    void setProperties(Map<String, Object> properties);
}
