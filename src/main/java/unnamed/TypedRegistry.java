/*
 * Keeps a set of objects and returns the first one whose class is assignable to the requested
 * class, logging both hits and misses. getOrDefault turns a miss into a caller-supplied default.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

import javax.annotation.Nonnull;

/**
 * A registry of objects that are looked up by their type.
 */
public class TypedRegistry extends FallibleValue {

    private static final LoggerWrapper logger = LoggerWrapper.getLogger(TypedRegistry.class.getName());

    @Override
    @Nonnull
    public <T> T getOrDefault(@Nonnull Class<T> classObj, @Nonnull T aDefault) {
        try {
            return get(classObj);
        } catch (UnsupportedClassException e) {
            return aDefault;
        }
    }

    /**
     * Being a HashSet, it collapses equal objects, and its iteration order is undefined. When
     * several objects fit one class, which one get returns is not fixed.
     */
    private final Set<Object> services = new HashSet<Object>();

    public TypedRegistry(@Nonnull Object... services) {
        for (Object service : services) {
            // Null entries are dropped here, so get never calls getClass on null.
            if (service != null) {
                this.services.add(service);
            }
        }
    }

    @Override
    @Nonnull
    public String toString() {
        return String.format(FormatCodec.xorDecode(""), services);
    }

    @Nonnull
    @Override
    public <T> T get(@Nonnull Class<T> classObj) throws UnsupportedClassException {
        for (Object object : services) {
            // Matches subtypes too: asking for Object.class returns whichever stored object the
            // iteration reaches first.
            if (classObj.isAssignableFrom(object.getClass())) {
                logger.log(FormatCodec.xorDecode(""), classObj, object);
                return (T) object;
            } 
        }
        logger.log(EntryCodec.decode(""), classObj);
        throw new UnsupportedClassException(classObj);
    }

    @Override
    public String describe() {
        return services.toString();
    }
}
