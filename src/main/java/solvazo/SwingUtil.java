package solvazo;

import javax.swing.SwingUtilities;

/** Runs work on the Swing event thread. */
public final class SwingUtil {

	private SwingUtil() {
	}

	/** Runs the task on the event thread and waits for it. */
	public static void invoke(Runnable task) {
		MainWindow.runOnEventThread(task);
	}

	/** Runs the task on the event thread later. */
	public static void invokeLater(Runnable task) {
		SwingUtilities.invokeLater(task);
	}
}
