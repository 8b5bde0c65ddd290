/*
 * Background task that takes a snapshot of the current photo list into frame.currentPhoto. It
 * builds a new list with properties made from the current ones, loads them into the list's
 * metadata table, adds each photo while reporting progress, then enables the restore-snapshot item
 * and clears the progress display.
 */
package solvazo;

import solvazo.photo.PhotoList;

import unnamed.BackgroundTask;
import unnamed.ListProperties;
import unnamed.PhotoTaskStrings;
import unnamed.ProgressStrings;

class LoadPhotosTask extends BackgroundTask<String, Void>
{
	final MainWindow frame;

	@Override
	protected String doInBackground()
  {
		frame.showProgress(ProgressStrings.decode(""),LocalizedText.get(PhotoTaskStrings.decode("")),0,frame.getPhotos().size());
    frame.currentPhoto = new PhotoList();
    frame.currentPhoto.setProperties(new ListProperties(frame.getPhotos().getProperties()));
    frame.currentPhoto.getMetaTable().readProperties(frame.currentPhoto.getProperties());
    for(int i=0;i<frame.getPhotos().size();i++)
    {
    	frame.showProgress(ProgressStrings.decode(""),LocalizedText.get(PhotoTaskStrings.decode("")),i,frame.getPhotos().size());
    	// Adds the same photo references returned by get, so the snapshot and the live list share
    	// photo objects.
    	frame.currentPhoto.add(frame.getPhotos().get(i));
    }
    // Swing components are touched from this background thread only through invokeLater.
    MainWindow.invokeLater(()->frame.toolbar.restoreSnapshotItem.setEnabled(true));
    frame.showProgress(ProgressStrings.decode(""), "", 0, 0);
		return PhotoTaskStrings.decode("");
	}

	LoadPhotosTask(MainWindow frame, String title, String message, boolean progress)
	{
		super(title,message,progress);
		this.frame = frame;
	}
}
