package solvazo;

import java.lang.reflect.InvocationTargetException;

import javax.swing.SwingUtilities;

/** Runs work on the Swing event thread. */
public final class SwingUtil {

	private SwingUtil() {
	}

	/** Runs the task on the event thread and waits for it. */
	public static void invoke(Runnable task) {
		if (SwingUtilities.isEventDispatchThread()) {
			task.run();
			return;
		}
		try {
			SwingUtilities.invokeAndWait(task);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		} catch (InvocationTargetException e) {
			AppLogger.error(String.valueOf(e.getCause()), e.getCause());
		}
	}

	/** Runs the task on the event thread later. */
	public static void invokeLater(Runnable task) {
		SwingUtilities.invokeLater(task);
	}
}
