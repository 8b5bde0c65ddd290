package unnamed;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.util.HashMap;
import java.util.Map;

public final class BeanPropertyIndex
{
    /**
     * Returns null for a name the class has no descriptor for; names match case-sensitively, as
     * HashMap keys.
     */
    public BeanProperty getProperty(String string)
    {
        return this.properties.get(string);
    }
    
    public BeanPropertyIndex(Class<?> beanClass)
    {
        this.beanClass = beanClass;
        
        BeanInfo beanInfo;
        
        try
        {
            beanInfo = Introspector.getBeanInfo(beanClass);
        }
        catch(IntrospectionException e)
        {
            // Introspection failure is rethrown wrapped, so the constructor never completes with a
            // half-filled map.
            throw new ProcessingException3(e);
        }
        
        PropertyDescriptor[] property_descriptors =
            beanInfo.getPropertyDescriptors();
        
        // Descriptors include those inherited from superclasses, so even a plain class gets the
        // "class" property from Object.getClass.
        for(PropertyDescriptor property_descriptor : property_descriptors)
        {
            String property_name =
                property_descriptor.getName();
            
            BeanProperty property =
                BeanProperty.of(property_name);
                
            this.properties.put(property_name, property);
        }
    }
    
    private final Map<String, BeanProperty> properties =
        new HashMap<>();
    
    private final Class beanClass;
}
