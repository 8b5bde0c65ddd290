package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * A helper class to obtain logger implementations.
 */
public class ProviderRegistry {

	/**
	 * The static fields.
	 */
	private static Map cache = new HashMap();
	private static String providerClassName = null;
	private static AbstractLogger defaultProvider = new NoOpLogger();

	/**
	 * Get a provider instance.
	 * 
	 * @param name
	 *            The name string to be logged.
	 * @return A logger instance of the specified name.
	 */
	public static AbstractLogger getProvider(String name) {
		AbstractLogger log = null;
		
		// get the provider class name
		if (providerClassName == null) {
			try {
				providerClassName = System.getProperty("");
			} catch (Exception e) {
				// ignore; the default provider is used instead
			}
			if (providerClassName == null)
				providerClassName = defaultProvider.getClass().getName();
		}
		if (providerClassName.equals(defaultProvider.getClass().getName()))
			return defaultProvider;
		
		// try to obtain the provider object
		if (cache.containsKey(name)) {
			log = (AbstractLogger) cache.get(name);
		} else {
			try {
				Class clz = Class.forName(providerClassName);
				// create the logger instance
				log = (AbstractLogger)clz.newInstance();
				log.log(name);
			} catch (Exception e) {
				log = defaultProvider;
			}
			cache.put(name, log);
		}
		
		return log;
	}
	
	/**
	 * Get a provider instance.
	 * 
	 * @param clazz
	 *            The Class whose name to be used for logging.
	 * @return A logger instance with on the Class name.
	 */
	public static AbstractLogger getProvider(Class clazz) {
		return getProvider(clazz.getName());
	}
	
	/**
	 * Private constructor to prevent instantiation.
	 */
	private ProviderRegistry() {
		super();
	}
	
}
