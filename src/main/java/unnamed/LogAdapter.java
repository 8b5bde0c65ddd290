/*
 * Forwards AbstractLogger calls to a commons-logging Log, raising each level one step: ERROR goes
 * to fatal, WARN to error, INFO to warn, DEBUG to info, TRACE to debug, and any other level to
 * trace. log(String) creates that Log from a shared factory and must run before any other method.
 */
package unnamed;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class LogAdapter extends AbstractLogger {
	/**
	 * One factory serves all adapters, while each adapter holds its own Log.
	 */
	private static LogFactory logFactory = LogFactory.getFactory();
	private Log log = null;

	@Override
	public void log(int level, Object o) {
		// Each branch checks the mapped level first, so messages for disabled levels never reach
		// the Log.
		if (level == ERROR_LEVEL) {
			if (log.isFatalEnabled())
				log.fatal(o);
		} else if (level == WARN_LEVEL) {
			if (log.isErrorEnabled())
				log.error(o);
		} else if (level == INFO_LEVEL) {
			if (log.isWarnEnabled())
				log.warn(o);
		} else if (level == DEBUG_LEVEL) {
			if (log.isInfoEnabled())
				log.info(o);
		} else if (level == TRACE_LEVEL) {
			if (log.isDebugEnabled())
				log.debug(o);
		} else {
			if (log.isTraceEnabled())
				log.trace(o);
		}

	}

	@Override
	public void log(String name) {
		log = logFactory.getInstance(name);
	}

	@Override
	public boolean isEnabled(int level) {
		// Levels outside the five named ones return false.
		if (level == ERROR_LEVEL) {
			if (log.isFatalEnabled())
				return true;
		} else if (level == WARN_LEVEL) {
			if (log.isErrorEnabled())
				return true;
		} else if (level == INFO_LEVEL) {
			if (log.isWarnEnabled())
				return true;
		} else if (level == DEBUG_LEVEL) {
			if (log.isInfoEnabled())
				return true;
		} else if (level == TRACE_LEVEL) {
			if (log.isDebugEnabled())
				return true;
		}
		return false;
	}

	@Override
	public void log(int level, Object o, Throwable t) {
		// A null message is dropped, and only the throwable goes to the single-argument form of
		// the mapped method.
		if (level == ERROR_LEVEL) {
			if (log.isFatalEnabled()) {
				if (o != null)
					log.fatal(o, t);
				else
					log.fatal(t);
			}
		} else if (level == WARN_LEVEL) {
			if (log.isErrorEnabled()) {
				if (o != null)
					log.error(o, t);
				else
					log.error(t);
			}
		} else if (level == INFO_LEVEL) {
			if (log.isWarnEnabled()) {
				if (o != null)
					log.warn(o, t);
				else
					log.warn(t);
			}
		} else if (level == DEBUG_LEVEL) {
			if (log.isInfoEnabled()) {
				if (o != null)
					log.info(o, t);
				else
					log.info(t);
			}
		} else if (level == TRACE_LEVEL) {
			if (log.isDebugEnabled()) {
				if (o != null)
					log.debug(o, t);
				else
					log.debug(t);
			}
		} else {
			if (log.isTraceEnabled()) {
				if (o != null)
					log.trace(o, t);
				else
					log.trace(t);
			}
		}

	}

}
