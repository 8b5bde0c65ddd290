/*
 * Resolves properties on ResourceBundle bases as read-only lookups and returns null or false for
 * any other base. For a bundle base, getType, getValue, setValue and isReadOnly set the context's
 * enabled flag. getValue looks keys up in the bundle, setValue throws, and getFeatureDescriptors
 * lists one descriptor per key.
 */
package unnamed;

import java.beans.FeatureDescriptor;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class ResourceBundleElResolver
  extends Environment
{
  @Override
  public Iterator getFeatureDescriptors(SettingsBase context, Object base)
  {
    // A non-bundle base yields null, not an empty iterator.
    if ((base instanceof ResourceBundle))
    {
      ResourceBundle bundle = (ResourceBundle)base;
      
      List descriptors = new ArrayList();
      
      String name = null;
      FeatureDescriptor descriptor = null;
      Enumeration en = bundle.getKeys();
      while (en.hasMoreElements())
      {
        name = (String)en.nextElement();
        
        // Each key gets its own descriptor, named after the key, marked preferred, typed String
        // and flagged as resolvable at design time.
        descriptor = new FeatureDescriptor();
        descriptor.setDisplayName(name);
        descriptor.setExpert(false);
        descriptor.setHidden(false);
        descriptor.setName(name);
        descriptor.setPreferred(true);
        descriptor.setValue("type", String.class);
        descriptor.setValue("resolvableAtDesignTime", Boolean.TRUE);
        descriptors.add(descriptor);
      }
      return descriptors.iterator();
    }
    return null;
  }
  
  @Override
  public Class<?> getType(SettingsBase context, Object base, Object property)
  {
    if (context == null) {
      throw new NullPointerException();
    }
    if ((base instanceof ResourceBundle)) {
      // Marks the context for bundle bases, but returns null as the type in every case.
      context.setEnabled(true);
    }
    return null;
  }
  
  @Override
  public void setValue(SettingsBase context, Object base, Object property, Object value)
  {
    if (context == null) {
      throw new NullPointerException();
    }
    if ((base instanceof ResourceBundle))
    {
      context.setEnabled(true);
      // Bundle entries cannot be written, so a bundle base always ends in ParserException after
      // the context is marked.
      throw new ParserException(JpegExtractor.xorString((Object) ""));
    }
  }
  
  @Override
  public Object getValue(SettingsBase context, Object base, Object property)
  {
    if (context == null) {
      throw new NullPointerException();
    }
    if ((base instanceof ResourceBundle))
    {
      context.setEnabled(true);
      // A null property leaves the context marked but returns null.
      if (property != null) {
        try
        {
          return ((ResourceBundle)base).getObject(property.toString());
        }
        catch (MissingResourceException ex)
        {
          // A missing key does not throw; it returns a string built around the property name.
          return JpegExtractor.xorString((Object) "") + property + TagStrings.decode("");
        }
      }
    }
    return null;
  }
  
  @Override
  public Class<?> getCommonPropertyType(SettingsBase context, Object base)
  {
    if ((base instanceof ResourceBundle)) {
      return String.class;
    }
    return null;
  }
  
  @Override
  public boolean isReadOnly(SettingsBase context, Object base, Object property)
  {
    if (context == null) {
      throw new NullPointerException();
    }
    if ((base instanceof ResourceBundle))
    {
      context.setEnabled(true);
      // Bundles always report read-only, which matches setValue refusing to write.
      return true;
    }
    return false;
  }
}
