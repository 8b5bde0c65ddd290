/*
 * Background task that reloads the given photo list into the owner window. It then reapplies the
 * sync setting from the sync check box, repaints the table and clears the progress display, in
 * that order.
 */
package solvazo;

import solvazo.photo.PhotoList;

import unnamed.BackgroundTask;
import unnamed.ProgressLabels;
import unnamed.Rectangle2;

class ReloadPhotoTask extends BackgroundTask<String, Void> {

    final MainWindow      owner;
    final PhotoList photo;

    @Override
    protected String doInBackground() {
        owner.loadPhotos( photo, false );
        // Applied after loading, so the newly loaded photos follow the check box's current state.
        owner.setSyncEnabled( owner.syncCheckBox.isSelected() );
        owner.repaintTable();
        owner.showProgress( ProgressLabels.decode( "" ), "", 0, 0 );
        return Rectangle2.decode( "" );
    }

    ReloadPhotoTask( MainWindow window, String title, String description, boolean blocking, PhotoList photos ) {
        super( title, description, blocking );
        owner = window;
        photo = photos;
    }
}
