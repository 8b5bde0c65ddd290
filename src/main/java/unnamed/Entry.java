/*
 * Pairs a parameter's fixed description with a working range that can follow the table; min and
 * max never change after construction, while minimum and maximum start as copies of them and only
 * refresh overwrites them.
 */
package unnamed;

import java.awt.Color;

/**
 * One parameter of the {@link ParameterTable}: its key, value type, title, unit, colour and range.
 * The range in use is taken from the table again by {@link #refresh()}.
 */
public class Entry
{
    private final ParameterTable table;
    private final String key;
    private final String type;
    private final String title;
    private final String unit;
    private final Color color;
    private final double min;
    private final double max;
    /**
     * Until a refresh finds the key, these equal min and max.
     */
    private double minimum;
    private double maximum;

    public Entry(ParameterTable table, String key, String type, String title, String unit, Color color, double min, double max)
    {
        this.table = table;
        this.key = key;
        this.type = type;
        this.title = title;
        this.unit = unit;
        this.color = color;
        this.min = min;
        this.max = max;
        this.minimum = min;
        this.maximum = max;
    }

    public void refresh()
    {
        int index = table.indexOf(key);
        // For a negative index nothing changes, so the last range read, or the constructor bounds,
        // stays in use.
        if (index >= 0)
        {
            minimum = table.getMinimum(index);
            maximum = table.getMaximum(index);
        }
    }

    public String getKey()
    {
        return key;
    }

    /**
     * getName, getTag and getFieldName each return the key, and getLabel, getSummary and toString
     * the title, so callers may use any of them.
     */
    public String getName()
    {
        return key;
    }

    public String getTag()
    {
        return key;
    }

    public String getFieldName()
    {
        return key;
    }

    public String getType()
    {
        return type;
    }

    public String getTitle()
    {
        return title;
    }

    public String getLabel()
    {
        return title;
    }

    public String getSummary()
    {
        return title;
    }

    public String getUnit()
    {
        return unit;
    }

    public Color getColor()
    {
        return color;
    }

    /**
     * The bounds given at construction, which refresh leaves untouched.
     */
    public double getMin()
    {
        return min;
    }

    public double getMax()
    {
        return max;
    }

    public double getMinimum()
    {
        return minimum;
    }

    public double getMaximum()
    {
        return maximum;
    }

    public String toString()
    {
        return title;
    }
}
