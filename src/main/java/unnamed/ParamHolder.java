/*
 * Bean-style contract for a parameter with a name, index, length, enabled flag and Range2 value.
 */
package unnamed;

public interface ParamHolder {
    void setEnabled(boolean enabled);

    int getLength();

    void setName(String name);

    void setLength(int length);

    void setValue(Range2 value);

    String getName();

    boolean isEnabled();

    int getIndex();

    Range2 getValue();

    void setIndex(int index);

}
