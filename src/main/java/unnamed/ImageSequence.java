package unnamed;

import solvazo.MainWindow;

/**
 * The window's work on rows of its photo sequence: before each deflicker pass, the chosen rows' deflicker
 * curve is smoothed anew by the window's deflicker controller.
 */
public class ImageSequence {

	private final MainWindow window;

	public ImageSequence(MainWindow window) {
		this.window = window;
	}

	public void processRows(int[] rows, boolean mean, boolean force) {
		window.deflickerController.applySmoothing(rows, mean, force);
	}

	/** The label of an output resolution in the render presets' table: its count of lines. */
	public static String resolutionName(int outputResV) {
		return String.valueOf(outputResV);
	}
}
