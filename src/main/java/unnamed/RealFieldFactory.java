package unnamed;

import java.io.Serializable;

/**
 * Singleton field whose elements are {@link PixelFormat2}.
 */
public class RealFieldFactory implements FieldContext<PixelFormat2>, Serializable  {

    /** Serializable version id. */
    private static final long serialVersionUID = -1699294557189741703L;


    /**
     * Private constructor for the singleton.
     */
    private RealFieldFactory() {
    }

    /** The constructor through which the holder makes the singleton. */
    RealFieldFactory(AccessMarker marker) {
        this();
    }

    /** Get the unique instance.
     * @return the unique instance
     */
    public static RealFieldFactory getInstance() {
        return 	RealFieldFactoryHolder.getInstance();
    }

    /**
     * @return the singleton instance
     */
	private Object resolveInstance() {
		return RealFieldFactoryHolder.getInstance();
	}

    /** {@inheritDoc} */
    public Class<? extends Element3<PixelFormat2>> getFieldType() {
        return PixelFormat2.class;
    }

    /** {@inheritDoc} */
	public Object getOneValue() {
		return getOne();
	}

	public PixelFormat2 getOne() {
		return PixelFormat2.ONE;
	}

	public PixelFormat2 getZero() {
		return PixelFormat2.ZERO;
	}
}
