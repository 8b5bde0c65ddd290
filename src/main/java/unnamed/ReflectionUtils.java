package unnamed;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;

public class ReflectionUtils {
   
   public final static String[] EMPTY_STRINGS = new String[0];

   /**
    * Used for quick change from primitive names to class types.
    */
   public final static String[] primitiveNames = new String[] 
      {
    	  SubsamplingFilter.j(""), Pattern2.lookup(""),
         SubsamplingFilter.j(""), Pattern2.lookup(""),
         SubsamplingFilter.j(""), Pattern2.lookup(""),
         SubsamplingFilter.j(""), Pattern2.lookup(""),
         SubsamplingFilter.j("")
      };
   public final static Class[] primitiveClasses = new Class[] 
      {
         boolean.class, byte.class, char.class, double.class,
         float.class, int.class, long.class, short.class, void.class
      };

   public static Class[] toClasses(String[] classNames) throws ClassNotFoundException {
      if (classNames == null) return null;
      Class[] classes = new Class[classNames.length];
      for (int i=0; i<classNames.length; i++) {
         classes[i] = classForName(classNames[i]);
      }
      return classes;
   }
   

   /**
    * getPropertyDescriptor for a given bean.
    *
    * @return PropertyDescriptor
    */
   public static PropertyDescriptor getPropertyDescriptor(Object bean, Object propertyName) throws ProcessingException3, TypeMismatchException     {
      String name = ValueConverter2.asString(propertyName);
      try {
         PropertyDescriptor[] pds = Introspector.getBeanInfo(bean.getClass()).getPropertyDescriptors();
         for (int i=0; i<pds.length; i++) {
            if (pds[i].getName().equals(name)) {
               return pds[i];
            }
         }
      } catch (IntrospectionException ie) {
         throw new ProcessingException3(ie);
      }
      throw new TypeMismatchException( ErrorFactory.create( Pattern2.lookup(""), bean, name ) );
   }

   public final static String classesToString(Class[] paramTypes) {
      if (paramTypes != null) {
         StringBuffer sb = new StringBuffer();
         for (int i=0; i<paramTypes.length; i++) {
            sb.append( paramTypes[i].getName() ).append( SubsamplingFilter.j("") );
         }
         if (sb.length() > 2) {
            sb.setLength( sb.length() - 2 );
         }
         return sb.toString();
      }
      return null;
   }


   public static String[] classesToNames(Class[] classes) {
      if (classes == null) return null;
      String[] names = new String[classes.length];
      for (int i=0; i<classes.length; i++) {
         names[i] = classes[i].getName();
      }
      return names;
   }

   /**
    * Private recursive method that search supeclass(es) and implemented
    * interface(s) for a method with given name and parameter types.
    */
   private static Method findMethod(Class c, String name, Class[] paramTypes) {
      Method method = null;
      try {
         method = c.getMethod(name, paramTypes);
      } catch (NoSuchMethodException nsme) {
         return null;
      }
      c = method.getDeclaringClass();
      if (Modifier.isPublic(c.getModifiers())) {
         return method;
      }
      Class decClass = c;
      Class[] interfaces = decClass.getInterfaces();
      Class iface;
      int narg = interfaces.length;
      for (int xi=0; xi<narg; ++xi) {
         iface = interfaces[xi];
         method = findMethod(iface, name, paramTypes);
         if (method != null) {
            return method;
         }
      }
      Class superclass = decClass.getSuperclass();
      if (superclass != null) {
         method = findMethod(superclass, name, paramTypes);
         if (method != null) {
            return method;
         }
      }
      return null;
   }

   /**
    * Returns the Class which corresponds to the name of the class passed as
    * argument. Primitive type names and array class names are also resolved.
    *
    * @param className1   a string containing the complete name of the class (or
    *                     array of class). Returns <code>null</code> if
    *                     class name is the empty string or <code>null</code>.
    * @return the Class associated with the given string or <code>null</code> if
    *         class name is the empty string or <code>null</code>.
    */
   public static Class classForName(String className1) throws ClassNotFoundException {
      if ( null == className1 || "".equals(className1) ) {
         return null;
      }
      Class retval = findPrimitiveClass(className1);
      if (retval == null) {
         // deal with array of classes
         if ( className1.endsWith( "" ) ) {
            // get the root name of the array
            String root = className1.substring( 0, className1.length()-2 );
            Class rootClass;
            rootClass = Class.forName( root, true, Thread.currentThread().getContextClassLoader() );
            retval = Array.newInstance( rootClass, 0 ).getClass();
         }
         // plain class name
         else {
            retval = Class.forName( className1, true, Thread.currentThread().getContextClassLoader() );
         }
      }
      return retval;
   }

   public static Method getMethod(Object target, Object method, Class[] paramTypes) throws ProcessingException {
      if (target == null || method == null) {
         throw new ProcessingException(ErrorFactory.create(
            SubsamplingFilter.j(""), target, method, classesToString(paramTypes)) );
      }
      String methodStr = method.toString();
      Method m = findMethod(target.getClass(), methodStr, paramTypes);
      if (m == null) {
         throw new ProcessingException(ErrorFactory.create( Pattern2.lookup(""),
            target, method, classesToString(paramTypes) ) );
      }
      return m;
   }


   /**
    * Checks if className is one of the primitive Java types and returns
    * corresponding class. These classes are not deduced with the default means
    * like <code>Class.forName(className);</code>
    *
    * @return a primitive type inside a Class instance (e.g. java.lang.Double.TYPE),
    *         or null if className is not a primitive type.
    */
   public static Class findPrimitiveClass(final String className) {
      
      if (className.length() > 8) {
         return null;
      }
      
      final int index = Arrays.binarySearch(primitiveNames, className);
      if (index >= 0) {
         return primitiveClasses[index];
      } else {
         return null;
      }
   }

	private ReflectionUtils() { }
}
