package unnamed;

import java.util.List;

import javax.swing.JList;

/**
 * Follows the two properties of a {@link ListBinding}: the target's list (a new list, or none) and
 * the elements that the binding gives it, which it shows through a list model of the binding.
 */
public final class BindingListener implements Listener3 {
    private final ListBinding binding;

    public BindingListener(ListBinding binding) {
        this.binding = binding;
    }

    public void onEvent(AbstractNode event) {
        if (!event.hasValueChanged()) {
            return;
        }
        ObservableListProperty elements = ListBinding.getModel(binding);
        if (event.getSourceProperty() == ListBinding.getSourceConverter(binding)) {
            ListBinding.releaseListOf(binding);
            boolean wasList = ListBinding.isNonNullValueOf(binding, event.getOldValue());
            boolean isList = ListBinding.isNonNullValueOf(binding, event.getNewValue());
            if (wasList != isList) {
                elements.setEnabled(isList);
            } else if (elements.isEnabled()) {
                elements.setValueAndFire(null, null);
            }
            return;
        }
        if (event instanceof FlaggedNode && ((FlaggedNode) event).isFlagged()) {
            return;
        }
        ListBinding.releaseListOf(binding);
        Object newElements = event.getNewValue();
        if (!ListBinding.isNonNullValueOf(binding, newElements)) {
            return;
        }
        JList list = (JList) ListBinding.getSourceConverter(binding).getValue(binding.getTargetObject());
        ListBinding.setList(binding, list);
        ObservableListModel model = ListBinding.setSelectionHandler(binding, new ObservableListModel(binding));
        model.setData((List) newElements, true);
        list.setModel(model);
    }
}
