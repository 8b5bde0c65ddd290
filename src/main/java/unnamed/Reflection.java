package unnamed;

/**
 * Gives the adapters through which a binding reads and watches a property of a Swing component
 * that the component does not fire events for as a bean property.
 */
public interface Reflection {

    /** @return whether an adapter is given for the property of beans of that class */
    boolean hasField(Class<?> beanClass, String property);

    /** @return the class of the adapter for beans of that class, or null */
    Class<?> mapClass(Class<?> beanClass);

    /** @return the adapter of the property of the bean */
    Object readField(Object bean, String property);
}
