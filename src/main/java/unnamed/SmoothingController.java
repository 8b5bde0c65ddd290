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

    // the names the deflicker panels and the main window call the controller by
    public void update(boolean mean, boolean force)
    {
        smoothAll(mean, force);
    }

    public void recompute(boolean mean, boolean force)
    {
        smoothAll(mean, force);
    }

    public void clear()
    {
        resetRows(mainWindow.getPhotos().allIndices());
    }

    public boolean canRun()
    {
        return mainWindow.getPhotos() != null && isEligible(mainWindow.getPhotos());
    }

    public boolean isRunning()
    {
        return mainWindow.isDeflickering();
    }

    public void applySettings()
    {
        smoothAll(solvazo.settings.LRTSettings.getInstance().deflickerConstant, true);
    }
}
