/*
 * Restores a photo's preview from its preview file in the background, then clears the photo's busy
 * flag and finishes the task.
 */
package solvazo.photo;

import unnamed.BackgroundTask;

/**
 * Restores a photo's preview from its preview file in the background.
 */
class PreviewRefreshTask extends BackgroundTask<String, Void> {
    final PreviewPhoto photo;
    final PhotoList photos;
    final int row;

    PreviewRefreshTask(PreviewPhoto photo, String title, String message, boolean canBeCancelled, PhotoList photos, int row) {
        super(title, message, canBeCancelled);
        this.photo = photo;
        this.photos = photos;
        this.row = row;
    }

    @Override
    protected String doInBackground() {
        // There is no catch here: an exception from restorePreview propagates, but finally still
        // clears busy and finishes the task first.
        try {
            photo.restorePreview(photos, row);
        } finally {
            photo.setBusy(false);
            setFinished(true);
        }
        return null;
    }
}
