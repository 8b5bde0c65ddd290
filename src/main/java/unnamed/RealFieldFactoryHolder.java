/*
 * Holds one RealFieldFactory, built with a null argument when the class loads and returned by
 * every getInstance call.
 */
package unnamed;

public class RealFieldFactoryHolder {

    private static final RealFieldFactory instance = new RealFieldFactory(null);

    private RealFieldFactoryHolder() {
    }

    public static RealFieldFactory getInstance() {
        return instance;
    }
}
