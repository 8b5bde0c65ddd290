package unnamed;

import solvazo.MainWindow;
import solvazo.photo.PhotoList;

/**
 * Base of the controllers that smooth a value along the photos of the main window's table
 * ({@link DeflickerController}): over all rows, over given rows, in a background batch, and back to none.
 */
public abstract class SmoothingController
{
    public final MainWindow mainWindow;

    public SmoothingController(MainWindow mainWindow)
    {
        this.mainWindow = mainWindow;
    }

    public abstract void smoothAll(boolean mean, boolean force);

    public abstract boolean isEligible(PhotoList photos);

    public abstract void runBatch();

    public abstract void resetSelected();

    public abstract void smoothRows(int[] rows, boolean mean, boolean force, PhotoList photos, boolean quiet, double smoothingFactor);

    public abstract void resetRows(int[] rows);

    public abstract void applySmoothing(int[] rows, boolean mean, boolean force);
}
