/*
 * Runs a photo's preview build off the event thread and turns any failure into a counted attempt.
 * Whatever the outcome, the photo's busy flag is cleared and the task is marked finished.
 */
package solvazo.photo;

import java.io.File;

import solvazo.AppLogger;

import unnamed.BackgroundTask;

/**
 * Builds a photo's preview file from its source in the background; a failed build counts
 * towards the photo's failed attempts.
 */
class PreviewBuildTask extends BackgroundTask<String, Void> {
    final PreviewPhoto photo;
    final boolean immediate;
    final PhotoList photos;
    final int row;
    final File source;
    final boolean force;

    PreviewBuildTask(PreviewPhoto photo, String title, String message, boolean canBeCancelled, boolean immediate,
            PhotoList photos, int row, File source, boolean force) {
        super(title, message, canBeCancelled);
        this.photo = photo;
        this.immediate = immediate;
        this.photos = photos;
        this.row = row;
        this.source = source;
        this.force = force;
    }

    @Override
    protected String doInBackground() {
        // Exceptions are not rethrown, so doInBackground returns null after success and failure
        // alike.
        try {
            photo.buildPreviewInternal(photos, true, force, source, row, false);
        } catch (Exception e) {
            photo.failedAttempts++;
            // The empty-string concatenation turns a null message into the text null rather than
            // passing null on.
            AppLogger.warn("" + e.getMessage());
        } finally {
            // This sits in finally so that a failed build does not leave the photo busy.
            photo.setBusy(false);
            setFinished(true);
        }
        return null;
    }
}
