package unnamed;

import java.util.Collection;

/**
 * A set of named parameters of double value.
 */
public interface DoubleProperties {

    Collection<String> getParameterNames();

    boolean isSupported(String name);

    double getValue(String name);

    void setValue(String name, double value);
}
