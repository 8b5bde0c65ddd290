/*
 * Reflection handler that answers only for JComboBox subclasses and the selectedItem property, and
 * reads that property by wrapping the combo box in a ComboBoxPropertyAccessor.
 */
package unnamed;

import javax.swing.JComboBox;

public final class ComboBoxReflection implements Reflection {

    private static final String SELECTED_ITEM_PROPERTY = "selectedItem";

    @Override
    public boolean hasField(Class<?> beanClass, String property) {
        return JComboBox.class.isAssignableFrom(beanClass) && property.equals(SELECTED_ITEM_PROPERTY);
    }

    @Override
    public Class<?> mapClass(Class<?> beanClass) {
        // Any other bean class yields null.
        return JComboBox.class.isAssignableFrom(beanClass) ? ComboBoxPropertyAccessor.class : null;
    }

    @Override
    public Object readField(Object bean, String property) {
        if (!hasField(bean.getClass(), property)) {
            // Thrown for beans that are not combo boxes and for any property other than
            // selectedItem.
            throw new IllegalArgumentException();
        }
        return new ComboBoxPropertyAccessor((JComboBox) bean, null);
    }

}
