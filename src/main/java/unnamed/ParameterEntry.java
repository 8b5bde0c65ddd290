package unnamed;

/**
 * A parameter of a model: its name and a value (the step of its finite differences).
 */
public class ParameterEntry {

    private final String name;
    private double value;

    public ParameterEntry(final String name, final double value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public double getValue() {
        return value;
    }

    public void setValue(final double value) {
        this.value = value;
    }
}
