/*
 * Adds get and set pairs for name, title and value strings to PropertyHolder.
 */
package unnamed;

public interface TextProperties extends PropertyHolder {
    void setName(String name);

    void setTitle(String title);

    String getTitle();

    String getName();

    void setValue(String value);

    String getValue();
}
