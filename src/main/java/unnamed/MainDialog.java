package unnamed;

import solvazo.settings.LRTSettings;

/**
 * The program's metadata helpers: one helper process a worker thread reads with ({@link #getView}), and
 * one for single reads ({@link #getFallback}); each is started when first asked for and all are closed on exit.
 */
public class MainDialog {

	private final ExifToolBridge[] views;
	private ExifToolBridge fallback;
	private boolean closed;

	public MainDialog() {
		views = new ExifToolBridge[Math.max(1, LRTSettings.getInstance().numberOfThreadsExifTool)];
	}

	private ExifToolBridge start(ExifToolBridge tool) {
		if (tool == null) {
			tool = new ExifToolBridge(0);
		}
		if (!closed && !tool.isRunning()) {
			tool.start3();
		}
		return tool;
	}

	public synchronized ExifToolBridge getView(int index) {
		int slot = Math.floorMod(index, views.length);
		views[slot] = start(views[slot]);
		return views[slot];
	}

	public synchronized ExifToolBridge getFallback() {
		fallback = start(fallback);
		return fallback;
	}

	public synchronized boolean isAvailable() {
		return !closed && getFallback().isRunning();
	}

	public ExifToolBridge getCommandRunner() {
		return getFallback();
	}

	public boolean openStream() {
		return isAvailable();
	}

	public synchronized void shutdown() {
		closed = true;
		for (int i = 0; i < views.length; i++) {
			if (views[i] != null) {
				views[i].close();
				views[i] = null;
			}
		}
		if (fallback != null) {
			fallback.close();
			fallback = null;
		}
	}
}
