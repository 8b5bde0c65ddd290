/*
 * Background task that exports photos through the main controller, then applies any pending update
 * and clears the progress display. If the export-only box is not ticked and index is -1, it then
 * starts a fade task. An exception from the export is shown in an error dialog and logged, and the
 * later steps still run.
 */
package solvazo;

import unnamed.ProviderInfo;

import unnamed.BackgroundTask;
import unnamed.PointList;

//File export
class ExportTask3 extends BackgroundTask<String, Void>
{

  @Override
  protected String doInBackground()
  {
    // With keepOpen set, every photo is cached before the export starts.
    if (keepOpen)
      frame.cacheAllPhotos();
    else
      AppLogger.trace(PointList.decode(""));
    try
    {
      AppLogger.trace(ProviderInfo.j(""));
      frame.main.exportPhotos(photos, index);
    } catch (Exception e)
    {
      frame.showError(LocalizedText.get(PointList.decode("")), LocalizedText.get(ProviderInfo.j("")));
      AppLogger.error(PointList.decode(""), e);
    }
    // Runs whether or not the export succeeded.
    if (frame.hasPendingUpdate()) frame.applyPendingUpdate();
    frame.showProgress(ProviderInfo.j(""), "", 0, 0);
    if (frame.exportOnlyCheckBox.isSelected()) return PointList.decode("");
    if (index == -1)
    {
			// The fade task is kept on the frame and run on the shared executor rather than in
			// this task.
			frame.fadeTask = new FadeTask(ExportTask3.this, ProviderInfo.j(""), null, true);
    	MainWindow.executor.execute(frame.fadeTask);
    }
    return PointList.decode("");
  }

	final boolean keepOpen;
	final MainWindow frame;
	final solvazo.photo.PhotoList photos;
	final int index;

	ExportTask3(MainWindow frame, String title, String message, boolean progress,
			boolean keepOpen, solvazo.photo.PhotoList photos, int index)
	{
		super(title,message,progress);
		this.frame = frame;
		this.keepOpen = keepOpen;
		this.photos = photos;
		this.index = index;
	}
}
