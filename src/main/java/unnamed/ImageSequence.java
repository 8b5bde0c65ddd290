package unnamed;

import solvazo.MainWindow;

/**
 * The window's work on rows of its photo sequence: the chosen rows take the edit of the selected photo
 * before a processing pass runs over them.
 */
public class ImageSequence {

	private final MainWindow window;

	public ImageSequence(MainWindow window) {
		this.window = window;
	}

	public void processRows(int[] rows, boolean overwrite, boolean refresh) {
		if (rows == null || rows.length == 0) {
			return;
		}
		window.applyEditToRows(rows, overwrite);
		if (refresh) {
			window.refreshTable();
		}
	}

	/** The label of an output resolution in the render presets' table: its count of lines. */
	public static String resolutionName(int outputResV) {
		return String.valueOf(outputResV);
	}
}
