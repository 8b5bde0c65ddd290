package unnamed;

import java.io.Serializable;
import java.lang.reflect.Method;

/**
 * A method of {@link MethodRegistry}, kept by class and method name; after deserialization
 * the method is looked up again by these names.
 */
public class MethodEntry implements Serializable
{
    private static final long serialVersionUID = 1L;

    private final String className;
    private final String methodName;
    private transient Method method;

    public MethodEntry(String className, String methodName, Method method)
    {
        this.className = className;
        this.methodName = methodName;
        this.method = method;
    }

    public Method getMethod()
    {
        if (method == null)
        {
            try
            {
                for (Method m : Class.forName(className).getDeclaredMethods())
                {
                    if (m.getName().equals(methodName))
                    {
                        method = m;
                        break;
                    }
                }
            }
            catch (ClassNotFoundException e)
            {
                return null;
            }
        }
        return method;
    }
}
