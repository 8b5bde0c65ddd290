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

	private final static Map<String, LoggerWrapper> loggers = new HashMap<String, LoggerWrapper>();
	@Nonnull
	private final Logger logger;

	public LoggerWrapper(@Nonnull final Logger logger) {
		this.logger = logger;
	}

	public void info(@Nonnull final String message,
						 @Nonnull final Object... args) {
		if (logger.isLoggable(Level.INFO)) {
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

	public void throwing(final String sourceClass,
						 final String sourceMethod,
						 final Throwable thrown) {
		logger.throwing(sourceClass, sourceMethod, thrown);
	}

	public Level getLevel() {
		return logger.getLevel();
	}

	public void setLevel(final Level newLevel) throws SecurityException {
		logger.setLevel(newLevel);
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
		LoggerWrapper loggerWrapper = loggers.get(name);
		if (loggerWrapper == null) {
			loggerWrapper = new LoggerWrapper(Logger.getLogger(name));
			loggers.put(name, loggerWrapper);
		}
		return loggerWrapper;
	}
}
