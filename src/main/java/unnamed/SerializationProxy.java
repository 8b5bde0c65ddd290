package unnamed;

import java.io.Serializable;

/**
 * Singleton describing a two-dimensional space.
 */
public class SerializationProxy implements Serializable, Bound {

    /** Serializable version identifier. */
    private static final long serialVersionUID = 20131218L;

    SerializationProxy() { }


    /** {@inheritDoc} */
    @Override
    public Bound toWrapper() throws CheckedFailure {
        return createWrapper();
    }
    
    public Wrapper3 createWrapper() {
    	return Wrapper3.create();
    }

    /**
     * @return the unique {@link SerializationProxy} instance
     */
    public static SerializationProxy getInstance() {
    		return Singletons.get();
    }
    
    /** {@inheritDoc} */
    @Override
    public int getDimension() {
        return 2;
    }

    /**
     * @return the unique instance
     */
	private Object resolveInstance() {
		return Singletons.get();
	}
}
