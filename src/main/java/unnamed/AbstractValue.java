/*
 * Abstract serializable value whose subclasses must supply validity, a description, equals and
 * hashCode.
 */
package unnamed;

import java.io.Serializable;

public abstract class AbstractValue implements Serializable {

    @Override
    public abstract int hashCode();

    public abstract boolean isValid();

    public abstract String getDescription();

    @Override
    public abstract boolean equals(Object obj);
}
