package unnamed;

import java.util.ServiceLoader;

/**
 * Finds an adapter object that stands for a bean's property, such as a Swing component's
 * text, through the resolvers that the class path provides. A bean without one is used
 * as it is.
 */
public abstract class PathResolver {
    private static ServiceLoader<PathResolver> resolvers;

    public abstract boolean provides(Class<?> type, String property);

    public abstract Object createAdapter(Object target, String property);

    public static synchronized Object resolve(Object target, String property) {
        if (target == null) {
            return null;
        }
        if (resolvers == null) {
            resolvers = ServiceLoader.load(PathResolver.class);
        }
        for (PathResolver resolver : resolvers) {
            if (resolver.provides(target.getClass(), property)) {
                return resolver.createAdapter(target, property);
            }
        }
        return null;
    }
}
