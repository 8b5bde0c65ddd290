/*
 * Background task that applies column values from a RowStore to a photo list through the owner's
 * app. It then updates the view, clears the progress display and sets the history's light frame
 * count to 1. A failure while applying values is logged and does not stop the steps after it.
 */
package solvazo;

import solvazo.photo.PhotoList;

import unnamed.Authority;
import unnamed.BackgroundTask;
import unnamed.RowStore;

class PhotoLoadTask extends BackgroundTask<String, Void> {

    final RowStore                context;
    final PhotoList               photo;
    final MainWindow              owner;

    @Override
    protected String doInBackground() {
        try {
            owner.app.applyColumnValues( photo, context, -1 );
        } catch ( Throwable ex ) {
            AppLogger.error( Authority.unscramble(
                    "" ), ex );
        }

        owner.updateView();
        owner.showProgress( de.schlichtherle.license.NuL.j( "" ), "", 0, 0 );
        owner.app.mainFrame.getHistory().setLightFrames( 1 );
        return Authority.unscramble(
                "" );
    }

    PhotoLoadTask(
            MainWindow window, String title, String description, boolean blocking, PhotoList photos, RowStore store ) {
        super( title, description, blocking );
        owner = window;
        photo = photos;
        context = store;
    }
}
