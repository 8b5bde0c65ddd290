/*
 * Maps class-and-method name pairs to Method objects for lookup, and writes the whole map as one
 * object when externalized. Entries are stored under cls + ":" + method, so register and
 * findMethod must build keys the same way.
 */
package unnamed;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class MethodRegistry extends MethodLookup implements Externalizable
{
    private static final long SERIAL_VERSION = 1L;
    /**
     * Created lazily by the first register call, or replaced by readExternal; while it is null,
     * every lookup finds nothing.
     */
    public Map registry = null;

    /**
     * Externalizable needs this public no-argument constructor to create the object before
     * readExternal runs.
     */
    public MethodRegistry()
    {
    }

    public void register(String cls, String method, Method methodInstance)
    {
        if (registry == null)
        {
            registry = new HashMap();
        }

        MethodEntry entry = new MethodEntry(cls, method, methodInstance) ;
        synchronized (this)
        {
            registry.put(cls + ":" + method, entry);
        }
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException
    {
        out.writeObject(registry);
    }

    @Override
    public Method findMethod(String cls, String method)
    {
        if (registry != null)
        {
            MethodEntry methodEntry = (MethodEntry) registry.get(cls + ":" + method);
            // Returns null both when no entry exists and when the registry was never created.
            return methodEntry == null ? null : methodEntry.getMethod();
        }
        return null;
    }

    @Override
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
    {
        registry = (Map) in.readObject();
    }
}
