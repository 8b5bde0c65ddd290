/*
 * Wraps a java.util.logging Logger so that messages are printf-style patterns. Each message method
 * checks isLoggable at its level before calling String.format, so formatting only happens for
 * records that will be emitted. The aliases debug, log, trace, warn and error map to FINE, FINER,
 * FINEST, WARNING and SEVERE through logAt. The static getLogger keeps one wrapper per logger
 * name.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.annotation.Nonnull;

/**
 * A thin wrapper around the java.util.logging.Logger instance providing some essential improvements like enforcing
 * parameterized logging calls.
 */
public class LoggerWrapper {

	/**
	 * This map is only touched inside the synchronized getLogger, and entries are never removed.
	 */
	private final static Map<String, LoggerWrapper> loggers = new HashMap<String, LoggerWrapper>();
	@Nonnull
	private final Logger logger;

	public LoggerWrapper(@Nonnull final Logger logger) {
		this.logger = logger;
	}

	public void info(@Nonnull final String message,
						 @Nonnull final Object... args) {
		if (logger.isLoggable(Level.INFO)) {
			// The message is a format pattern, so a literal percent sign must be written as %%. A
			// placeholder with no matching argument makes String.format throw.
			logger.info(String.format(message, args));
		}
	}

	public void fine(@Nonnull final String message,
						 @Nonnull final Object... args) {
		if (logger.isLoggable(Level.FINE)) {
			logger.fine(String.format(message, args));
		}
	}

	public void finer(@Nonnull final String message,
						 @Nonnull final Object... args) {
		if (logger.isLoggable(Level.FINER)) {
			logger.finer(String.format(message, args));
		}
	}

	public void finest(@Nonnull final String message,
						 @Nonnull final Object... args) {
		if (logger.isLoggable(Level.FINEST)) {
			logger.finest(String.format(message, args));
		}
	}

	public void severe(@Nonnull final String message,
						 @Nonnull final Object... args) {
		if (logger.isLoggable(Level.SEVERE)) {
			logger.severe(String.format(message, args));
		}
	}

	public void warning(@Nonnull final String message,
						 @Nonnull final Object... args) {
		if (logger.isLoggable(Level.WARNING)) {
			logger.warning(String.format(message, args));
		}
	}

	public void debug(@Nonnull final String message,
						 @Nonnull final Object... args) {
		logAt(Level.FINE, message, args);
	}

	public void log(@Nonnull final String message,
						 @Nonnull final Object... args) {
		logAt(Level.FINER, message, args);
	}

	public void trace(@Nonnull final String message,
						 @Nonnull final Object... args) {
		logAt(Level.FINEST, message, args);
	}

	public void warn(@Nonnull final String message,
						 @Nonnull final Object... args) {
		logAt(Level.WARNING, message, args);
	}

	public void error(@Nonnull final String message,
						 @Nonnull final Object... args) {
		logAt(Level.SEVERE, message, args);
	}

	public void logMessage(@Nonnull final String message) {
		// Even with no arguments, the message still goes through String.format, so a stray % in it
		// throws instead of being logged.
		logAt(Level.FINE, message);
	}

	public void logValue(@Nonnull final String message,
						 @Nonnull final Object... args) {
		logAt(Level.FINE, message, args);
	}

	public void logStart(@Nonnull final String message, final Object input) {
		logAt(Level.FINE, message, input);
	}

	public void logDecoder(@Nonnull final String message, final Object decoder) {
		logAt(Level.FINE, message, decoder);
	}

	public void logElapsed(@Nonnull final String message, final long millis) {
		// The millis value is boxed to a Long, so the pattern should use %d.
		logAt(Level.FINE, message, millis);
	}

	public void entering(final String sourceMethod, final Object param) {
		// The logger's own name is passed as the source class name.
		logger.entering(logger.getName(), sourceMethod, param);
	}

	public void logEntry(final String sourceMethod, final Object param) {
		entering(sourceMethod, param);
	}

	public void logCall(final String sourceMethod, final Object param) {
		entering(sourceMethod, param);
	}

	public void exiting(final String sourceMethod, final Object result) {
		logger.exiting(logger.getName(), sourceMethod, result);
	}

	private void logAt(final Level level, final String message, final Object... args) {
		if (logger.isLoggable(level)) {
			logger.log(level, String.format(message, args));
		}
	}

	public void throwing(final String sourceClass,
						 final String sourceMethod,
						 final Throwable thrown) {
		logger.throwing(sourceClass, sourceMethod, thrown);
	}

	public Level getLevel() {
		// java.util.logging returns null here when the level is inherited from a parent logger and
		// was never set directly.
		return logger.getLevel();
	}

	public void setLevel(final Level newLevel) throws SecurityException {
		logger.setLevel(newLevel);
	}

	/** Sets the level by its name or value, as {@link Level#parse(String)} reads it. */
	public void setLevel(@Nonnull final String levelName) throws SecurityException {
		// Level.parse throws IllegalArgumentException for a name or number it does not recognise.
		logger.setLevel(Level.parse(levelName));
	}

	public String getName() {
		return logger.getName();
	}

	public synchronized Handler[] getHandlers() {
		return logger.getHandlers();
	}

	public boolean isLoggable(final Level level) {
		return logger.isLoggable(level);
	}

	@Nonnull
	public static synchronized LoggerWrapper getLogger(@Nonnull final String name) {
		// Two calls with the same name return the same wrapper. The Logger is only requested from
		// java.util.logging the first time.
		LoggerWrapper loggerWrapper = loggers.get(name);
		if (loggerWrapper == null) {
			loggerWrapper = new LoggerWrapper(Logger.getLogger(name));
			loggers.put(name, loggerWrapper);
		}
		return loggerWrapper;
	}
}
