package unnamed;

/**
 * A state event of a {@link Binder}, as the list bindings name it: it is an {@link AbstractNode},
 * and {@link #NO_VALUE} stands for the value of a property that cannot be read.
 */
public class ChangeEvent2 extends AbstractNode {

    public ChangeEvent2(Binder sourceProperty, Object source, boolean valueChanged, Object oldValue,
            Object newValue, boolean writeableChanged, boolean writeable) {
        super(sourceProperty, source, valueChanged, oldValue, newValue, writeableChanged, writeable);
    }
}
