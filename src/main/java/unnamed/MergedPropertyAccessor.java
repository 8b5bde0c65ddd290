/*
 * Property accessor that passes each get, set, type and read-only query to its base class, first
 * swapping the target for the value of its named bean property when that value exists. It also
 * merges the target's bean property descriptors into the descriptors the base class reports.
 */
package unnamed;

import java.beans.FeatureDescriptor;
import java.beans.PropertyDescriptor;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MergedPropertyAccessor extends BasePropertyAccessor {

	public final PropertyTarget target;

	/**
	 * Returns the named property's value when name is a String and that value is non-null;
	 * otherwise returns target itself, so a null target stays null and a missing or null property
	 * falls back to the original object.
	 */
	private Object resolveKey(Object target, Object name) {
		if (target == null) {
			return target;
		}		
		if (name instanceof String) {
			Object v = Beans.readProperty(target, (String)name);
			if (v != null) {
				return v;
			}
		}
		return target;
	}
	
	public MergedPropertyAccessor(PropertyTarget target) {
		this.target = target;
	}

	@Override
	public void setValue(SettingsBase context, Object target, Object name,
			Object value) {
		super.setValue(context, resolveKey(target, name), name, value);
	}

	@Override
	public Class<?> getType(SettingsBase context, Object target,
			Object name) {
		return super.getType(context, resolveKey(target, name), name);
	}

	@Override
	public boolean isReadOnly(SettingsBase context, Object target,
			Object name) {
		return super.isReadOnly(context, resolveKey(target, name), name);
	}

	@SuppressWarnings("unchecked")
	@Override
	public Iterator<FeatureDescriptor> getFeatureDescriptors(
			SettingsBase spelEvalutationContext, Object obj) {

		// The base descriptors are always fetched first, so they can be merged with the bean
		// properties or returned unchanged.
		Iterator<FeatureDescriptor> delegateIterator = super.getFeatureDescriptors(spelEvalutationContext, obj);
		
		// Only attempt to gather property descriptors if we have a Java Bean object to extract them from
		if (obj != null) {			
			List<PropertyDescriptor> jbProps = Beans.propertiesOf(obj.getClass());
			
			if (jbProps.size() > 0) {
				Map<String, FeatureDescriptor> incomingDescriptorsMap = new HashMap<String, FeatureDescriptor>();
				
				while (delegateIterator.hasNext()) {
					FeatureDescriptor fd = delegateIterator.next();
					// Draining into a map keyed by name lets a bean property of the same name
					// replace the base entry below.
					incomingDescriptorsMap.put(fd.getName(), fd);
				}
				
				for (Iterator<PropertyDescriptor> iterator = jbProps.iterator(); iterator.hasNext();) {
					PropertyDescriptor pd = iterator.next();
					
					Class<?> propertyType = pd.getPropertyType();
					// Properties with no type, which java.beans reports for indexed-only
					// properties, are skipped; those kept are tagged with their type and marked
					// resolvable at design time.
					if (propertyType != null) {
						pd.setValue("type", propertyType);
						pd.setValue("resolvableAtDesignTime", true);
						incomingDescriptorsMap.put(pd.getName(), pd);
					}
				}
				
				// Map values come out in hash order, not in the base iterator's order.
				return incomingDescriptorsMap.values().iterator();
			}
		}
		
		// Reached for a null obj or a class with no bean properties, returning the base iterator
		// untouched.
		return delegateIterator;
	}
	
	@Override
	public Object getValue(SettingsBase context, Object target,
			Object name) {
		return super.getValue(context, resolveKey(target, name), name);
	}
	
}
