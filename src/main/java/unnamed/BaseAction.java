package unnamed;

import solvazo.MainWindow;
import solvazo.photo.PhotoList;

/**
 * Base of the actions that compute a value along the selected photos of the main window's
 * table and smooth it: over the selection, over given rows, in a background task, and back
 * to none.
 */
public abstract class BaseAction {

    public final MainWindow window;

    public BaseAction(MainWindow window) {
        this.window = window;
    }

    public abstract void apply(boolean useMean, boolean applyValues);

    public abstract void submitTask();

    public abstract void clearValues(int[] rows);

    public abstract void smooth(int[] rows, boolean useMean, boolean applyValues);

    public abstract void smoothRows(int[] rows, boolean useMean, boolean applyValues, PhotoList photos, boolean quiet, double smoothFactor);

    public abstract boolean isEnabledFor(PhotoList photos);
}
