/*
 * Keeps one shared instance per class name, created reflectively with the no-argument constructor
 * on first request and served from a static map afterwards. Because create is synchronized,
 * concurrent first requests for one name build only one instance.
 */
package unnamed;

import java.util.HashMap;
import java.util.logging.Logger;

import solvazo.FolderProcessor;

public class ObjectRegistry2 {

	public static ObjectRegistry2 getInstance() {
		return INSTANCE;
	}

	private static HashMap<String, Object> instances = new HashMap<>();

	/**
	 * Returns the cached instance of the named class, creating it on first use
	 */
	public static synchronized Object create(String shortClassName) {
		Object ret = instances.get(shortClassName);
		if (ret != null) return ret;

		String longName = shortClassName;
		try {
			// If one of the caught exceptions occurs, nothing is cached and null is returned, so a
			// later call with the same name tries again.
			ret = Class.forName(longName).newInstance();
			instances.put(longName, ret);
			log.info(IconUtil.decode("") + ret);
		} catch (ClassNotFoundException cna) {
			log.severe(FolderProcessor.reverseXorText("") + longName);
		} catch (InstantiationException cna) {
			log.severe(IconUtil.decode("") + longName);
		} catch (IllegalAccessException cna) {
			log.severe(FolderProcessor.reverseXorText("") + longName);
		}

		return ret;
	}

	private static Logger log = Logger.getLogger(ObjectRegistry2.class.getName());

	public static final ObjectRegistry2 INSTANCE = new ObjectRegistry2();

}
