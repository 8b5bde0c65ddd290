/*
 * Mutable holder of a name string and a value string, both null until set.
 */
package unnamed;

public class NamedValue
{
    private String value = null;
    private String name = null;

    public void setValue(String value)
    {
        this.value = value;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getValue()
    {
        return value;
    }

    /**
     * The arguments run value first, then name.
     */
    public NamedValue(String value, String name)
    {
        this.value = value;
        this.name = name;
    }

    public String getName()
    {
        return name;
    }
}
