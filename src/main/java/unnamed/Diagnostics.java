package unnamed;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/** Reports what the readers find, to the debug log. */
public final class Diagnostics {
	private static final Log LOG = LogFactory.getLog(Diagnostics.class);

	private Diagnostics() {
	}

	public static void report(final String message, final Object... args) {
		if (LOG.isDebugEnabled())
			LOG.debug(ErrorFactory.format(message, args));
	}
}
