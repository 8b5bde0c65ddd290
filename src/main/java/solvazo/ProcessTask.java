/*
 * Background task that runs photo processing in its own thread with the frame's processing flag
 * set. Any throwable is logged instead of escaping. It then clears the flag and, on the event
 * thread, enables play, render and save according to the photos.
 */
package solvazo;

import unnamed.BackgroundTask;
import unnamed.ByteChunks;
import unnamed.PrefixA;

  class ProcessTask extends BackgroundTask<String, Void>
  {
  	final boolean keepSelection;
  	final MainWindow frame;

  	ProcessTask(MainWindow frame, String title, String message, boolean progress, boolean keepSelection)
  	{
  		super(title,message,progress);
  		this.frame = frame;
  		this.keepSelection = keepSelection;
  	}

    @Override
    protected String doInBackground()
    {
      frame.setProcessing(true);
      try {
        frame.processPhotos(keepSelection, true); //without new thread
      } catch (Throwable t) {
        AppLogger.error(PrefixA.decode(""), t);
      }
      // Reached even after a failure, because every Throwable is caught above.
      frame.setProcessing(false);
      MainWindow.invokeLater(() -> {
	      frame.playButton.setEnabled(frame.getPhotos() != null && frame.getPhotos().size() > 0);
	      // Render also requires every photo to be valid; play and save only need at least one
	      // photo.
	      frame.toolbar.renderItem.setEnabled(frame.getPhotos() != null && frame.getPhotos().size() > 0 && frame.getPhotos().allValid());
	      frame.toolbar.saveItem.setEnabled(frame.getPhotos() != null && frame.getPhotos().size() > 0);
	    });
      return ByteChunks.decode("");
    }
  }
