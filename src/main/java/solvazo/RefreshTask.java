/*
 * Background task that refreshes the main window's photos from its current photo set and returns a
 * decoded string.
 */
package solvazo;

import unnamed.BackgroundTask;
import unnamed.RefreshStrings;

  class RefreshTask extends BackgroundTask<String, Void>
  {
    @Override
    protected String doInBackground()
    {
      frame.refreshPhotos(frame.getPhotoSet());
      return RefreshStrings.decode("");
    }

    final MainWindow frame;

		RefreshTask(MainWindow frame, String title, String message, boolean progress)
		{
			super(title,message,progress);
			this.frame = frame;
		}
  }
