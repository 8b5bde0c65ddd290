package unnamed;

/**
 * Holds the single instance of SerializationProxy, created on first use.
 */
public class Singletons {

	private static final SerializationProxy INSTANCE = new SerializationProxy();

	private Singletons() {
	}

	public static SerializationProxy get() {
		return INSTANCE;
	}
}
