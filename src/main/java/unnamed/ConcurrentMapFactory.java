/*
 * Builds a new, empty ConcurrentHashMap on every create call, and keeps the MapSource passed in at
 * construction in a public field.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public class ConcurrentMapFactory implements InstanceFactory {
    public final MapSource delegate;

    @Override
    public Object create() {
        return new ConcurrentHashMap<>();
    }

    public ConcurrentMapFactory(MapSource delegate) {
        this.delegate = delegate;
    }
}
