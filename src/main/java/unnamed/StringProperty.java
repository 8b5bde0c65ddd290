package unnamed;

/**
 * A property whose value is a text.
 */
public interface StringProperty {

    String getValue();

    void setValue(String value);
}
