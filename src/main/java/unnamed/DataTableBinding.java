package unnamed;

import java.util.List;

/**
 * A binding of a list of elements to a table, one row an element, whose columns are
 * {@link ElementBuilder}s; their settings can be changed only while the table binding is not bound.
 */
public class DataTableBinding<E, SS, TS> extends AbstractBinding<SS, List<E>, TS, List> {

    public DataTableBinding(BindingMode mode, SS source, Binder<SS, List<E>> sourceProperty, TS target,
            Binder<TS, List> targetProperty, String name) {
        super(mode, source, sourceProperty, target, targetProperty, name);
    }

    /** Before the type of a column is set. */
    public static void validateState(DataTableBinding binding) {
        binding.checkState();
    }

    /** Before the label of a column is set. */
    public static void syncColumns(DataTableBinding binding) {
        binding.checkState();
    }
}
