package unnamed;

import java.util.ArrayList;
import java.util.List;
import javax.swing.JTable;

/**
 * Gives the selection of a table as bound properties: the selected element, and the selected
 * elements, each also in a form that ignores the changes made while the selection is adjusting.
 */
public final class TableSelectionModel implements Reflection {

    private static final String SELECTED_ELEMENT = "selectedElement";
    private static final String SELECTED_ELEMENTS = "selectedElements";
    private static final String SELECTED_ELEMENT_IA = "selectedElement_IGNORE_ADJUSTING";
    private static final String SELECTED_ELEMENTS_IA = "selectedElements_IGNORE_ADJUSTING";

    public boolean hasField(Class<?> beanClass, String property) {
        if (!JTable.class.isAssignableFrom(beanClass)) {
            return false;
        }
        property = property.intern();
        return property == SELECTED_ELEMENT || property == SELECTED_ELEMENT_IA
                || property == SELECTED_ELEMENTS || property == SELECTED_ELEMENTS_IA;
    }

    public Class<?> mapClass(Class<?> beanClass) {
        return JTable.class.isAssignableFrom(beanClass) ? TableSelectionBinding.class : null;
    }

    public Object readField(Object bean, String property) {
        if (!hasField(bean.getClass(), property)) {
            throw new IllegalArgumentException();
        }
        return new TableSelectionBinding(this, (JTable) bean, property.intern(), null);
    }

    /** @return the element of the lead selected row, the row seen through the table's model */
    public static Object read(JTable table) {
        int index = table.getSelectionModel().getLeadSelectionIndex();
        if (index < 0 || !table.getSelectionModel().isSelectedIndex(index)) {
            return null;
        }
        return elementAt(table, table.convertRowIndexToModel(index));
    }

    /** @return the elements of the selected rows */
    public static List<Object> readSelectedElements(JTable table) {
        List<Object> elements = new ArrayList<Object>();
        for (int index : table.getSelectedRows()) {
            elements.add(elementAt(table, table.convertRowIndexToModel(index)));
        }
        return elements;
    }

    private static Object elementAt(JTable table, int modelRow) {
        if (table.getModel() instanceof AbstractDataList) {
            return ((AbstractDataList) table.getModel()).getValueAt(modelRow);
        }
        int columns = table.getModel().getColumnCount();
        List<Object> row = new ArrayList<Object>(columns);
        for (int c = 0; c < columns; c++) {
            row.add(table.getModel().getValueAt(modelRow, c));
        }
        return row;
    }
}
