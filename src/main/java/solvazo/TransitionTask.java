package solvazo;

import solvazo.photo.PhotoList;

import unnamed.BackgroundTask;

// The auto transition: every column of the photos spread between their keyframes, off the event thread
class TransitionTask extends BackgroundTask<String, Void> {

    final PhotoList               photos;
    final MainWindow              owner;

    @Override
    protected String doInBackground() {
        try {
            owner.app.applyAlignment( photos, -1 );
        } catch ( Throwable ex ) {
            AppLogger.error( "" + ex.getMessage(), ex );
        }
        return null;
    }

    TransitionTask( MainWindow window, String title, String description, boolean blocking, PhotoList photos ) {
        super( title, description, blocking );
        owner = window;
        this.photos = photos;
    }
}
