/*
 * Supplies JavaBeans introspection data for StyledFileChooser. It holds a bean descriptor, four
 * optional icons and a chain of parent BeanInfo objects. The constructor relies on the
 * beanDescriptor field initializer having run first. It then merges the parent class's stored
 * property list with this class's own property names and writes the merged string back under the
 * same descriptor key. The method and property descriptor arrays it builds start empty and nothing
 * is added to them.
 */
package unnamed;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.lang.reflect.Method;
import java.util.Vector;

import javax.swing.JFileChooser;

public class ComponentBeanInfo extends SimpleBeanInfo {
	
	public MethodDescriptor[] getMethodDescriptors() {
		Vector methodDescriptors = new Vector();
		MethodDescriptor method = null;

		// Class loading failure is printed and yields an empty array; otherwise the vector stays
		// empty, so the result is also an empty array.
		try {
			Class cls = Class.forName("");
			Method methods[] = cls.getMethods();
		} catch (ClassNotFoundException cnfe) {
			cnfe.printStackTrace();
			return new MethodDescriptor[0];
		}

		MethodDescriptor[] result = new MethodDescriptor[methodDescriptors
				.size()];
		methodDescriptors.copyInto(result);

		return result;
	}

	public int getDefaultPropertyIndex() {
		String name = "";

		// The default property name is empty here, so this check always returns -1 before the
		// descriptor scan runs.
		if (name.equals("")) {
			return -1;
		}

		PropertyDescriptor pds[] = getPropertyDescriptors();
		for (int i = 0; i < pds.length; i++) {
			if (pds[i].getName().equals(name)) {
				return i;
			}
		}

		return -1;
	}

	/**
	 * Returns an empty array because nothing is added to pds; null is returned only if an
	 * exception is caught.
	 */
	public PropertyDescriptor[] getPropertyDescriptors() {
		try {
			Vector pds = new Vector();
			PropertyDescriptor pd = null;

			PropertyDescriptor[] result = new PropertyDescriptor[pds.size()];
			pds.copyInto(result);

			return result;
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}

	// ///////////////////////////////////////////////////////////////////////
	// Get Additional BeanInfo
	// ///////////////////////////////////////////////////////////////////////
	public BeanInfo[] getAdditionalBeanInfo() {
		Vector parentBeanInfo = new Vector();
		BeanInfo[] result = null;

		try {
			// Collects BeanInfo for StyledFileChooser's superclass and each class above it, up to
			// and including JFileChooser, stopping at JFileChooser's own superclass. On any
			// exception the trace is printed and null is returned.
			Class superClass = StyledFileChooser.class.getSuperclass();
			while (!superClass.equals(JFileChooser.class.getSuperclass())) {
				parentBeanInfo.addElement(Introspector.getBeanInfo(superClass));
				superClass = superClass.getSuperclass();
			}
			result = new BeanInfo[parentBeanInfo.size()];
			parentBeanInfo.copyInto(result);
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return result;
	}

	// ///////////////////////////////////////////////////////////////////////
	// Get Bean Descriptor
	// ///////////////////////////////////////////////////////////////////////
	public BeanDescriptor getBeanDescriptor() {
		return beanDescriptor;
	}

	// ///////////////////////////////////////////////////////////////////////
	// Merge SuperClass Property Descriptor
	// ///////////////////////////////////////////////////////////////////////
	public ComponentBeanInfo() throws IntrospectionException {
		// Field initializers run before this body, so beanDescriptor already exists when it is
		// named and described here.
		beanDescriptor.setName(SourceEvent.decodeString(""));
		beanDescriptor
				.setShortDescription(ImageExporter.xorDecode(""));

		BeanInfo superBi = Introspector.getBeanInfo(getBeanDescriptor()
				.getBeanClass().getSuperclass());
		// Uses an empty string when the parent descriptor has no value under the key, so the
		// indexOf checks below never see null.
		String superConstrainedProperties = (String) (superBi
				.getBeanDescriptor().getValue(SourceEvent.decodeString("")) == null ? ""
				: superBi.getBeanDescriptor().getValue(
						ImageExporter.xorDecode("")));
		final PropertyDescriptor propertyDescriptors[] = getPropertyDescriptors();
		// Appends each property name not already found in the string; indexOf is a substring test,
		// so a name contained inside a longer name is treated as present.
		for (int i = 0; i != propertyDescriptors.length; ++i) {
			if (superConstrainedProperties.indexOf(propertyDescriptors[i]
					.getName()) == -1)
				superConstrainedProperties += (superConstrainedProperties
						.length() == 0 ? "" : "")
						+ propertyDescriptors[i].getName();
		}

		getBeanDescriptor().setValue(SourceEvent.decodeString(""),
				superConstrainedProperties);
	}

	/**
	 * Maps each of the four standard icon kinds to its own field and returns null for any other
	 * kind; the fields start as null.
	 */
	public Image getIcon(int iconKind) {
		if (iconKind == BeanInfo.ICON_COLOR_16x16) {
			return icon1;
		}
		if (iconKind == BeanInfo.ICON_MONO_16x16) {
			return icon3;
		}
		if (iconKind == BeanInfo.ICON_COLOR_32x32) {
			return icon2;
		}
		if (iconKind == BeanInfo.ICON_MONO_32x32) {
			return icon4;
		}
		return null;
	}

	/**
	 * Created before the constructor body runs; getBeanDescriptor returns this same object.
	 */
	public BeanDescriptor beanDescriptor = new BeanDescriptor(
			StyledFileChooser.class);
	public Image icon3 = null;
	public Image icon1 = null;
	public Image icon4 = null;
	public Image icon2 = null;
}
