/*
 * Holds a single Registry, built with a null argument when the class loads and returned by every
 * getInstance call; the private constructor blocks instantiation.
 */
package unnamed;

public class SharedInstances {
    private static final Registry instance;
    private SharedInstances() {
    }
    public static Registry getInstance() {
        return instance;
    }

    static  {
        instance =  new Registry(null);
    }
}
