package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/**
 * A simple factory for creating records.
 *
 */
public final class ConstructorFactory implements EventFactory
{
    private final Constructor<? extends Event> constructor;


    /**
     * Returns the type of record created by this factory.
     */
    public Class<? extends Event> getType()
    {
        return constructor.getDeclaringClass();
    }


    /**
     * Returns an instance of a record class supplied in the constructor.
     */
    public Event newInstance(final DataInput in)
    {
        Object[] args = new Object[] { in };
        try
        {
            return constructor.newInstance(args);
        }
        catch (IllegalArgumentException e)
        {
            throw new RuntimeException(e);
        }
        catch (InstantiationException e)
        {
            throw new RuntimeException(e);
        }
        catch (IllegalAccessException e)
        {
            throw new RuntimeException(e);
        }
        catch (InvocationTargetException e)
        {
            throw new RecordFormatException(FileDumper.decode(""), e.getTargetException());
        }
    }


    public ConstructorFactory(Constructor<? extends Event> constructor)
    {
        this.constructor = constructor;
    }
}
