/*
 * Shares one DefaultFactory created at class initialisation. The private constructor prevents
 * instances.
 */
package unnamed;

public class SingletonHolder {
	private SingletonHolder() {
	}

	private static final DefaultFactory instance = new DefaultFactory(null);
	public static DefaultFactory getInstance() {
		return instance;
	}
}
