/*
 * A Node3 whose constructor stores the given value through setValue and adds no other behaviour.
 */
package unnamed;

public final class ComponentWrapper extends Node3 {

    public ComponentWrapper(Value value) {
        setValue(value);
    }
}
