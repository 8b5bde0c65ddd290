/*
 * Loads one file from a folder into a shared photo list on a background thread. It creates the
 * photo, adds it to the list, optionally reloads its metadata and then builds a preview, either
 * fitted or at a fixed size. Progress comes from how many tasks remain in the owner's queue. The
 * task is marked finished on every path, including failures.
 */
package solvazo;

import java.io.File;

import solvazo.photo.PhotoList;
import solvazo.photo.PreviewPhoto;
import solvazo.settings.LRTSettings;

import unnamed.CommandLine;
import unnamed.BackgroundTask;
import unnamed.ArrayUtils;

class PhotoLoadTask2 extends BackgroundTask<String, Void> {
    final FolderProcessor owner;
    final File[] files;
    final int index;
    final PhotoList photos;
    final boolean skipMetadata;
    final boolean fitPreview;
    final boolean highQuality;
    final String group;
    final String prefix;
    final File file;
    final int batchSize;

    protected String doInBackground() {
        try {
            File file = this.files[this.index];
            // The photo is added before its metadata and preview load, so other readers of the
            // list can see it half loaded.
            PreviewPhoto p = this.owner.host.photoManager.createPhoto(this.photos, file, null);
            this.photos.add(p);
            if (!this.skipMetadata) {
                p.reloadMetadata(this.photos);
            }

            if (this.fitPreview) {
                p.refreshPreviewIfStale(this.photos, -1);
                p.loadPreviewRow(this.photos, this.index, false, true);
            }
            else {
                // The fixed preview keeps a 3:2 ratio: a previewWidth of 300 gives a height of
                // 200.
                p.loadPreviewAt(this.photos, LRTSettings.getInstance().previewWidth, (int) ((float) LRTSettings.getInstance().previewWidth / 1.5f), this.highQuality, -1);
            }

            // Done count is the file count minus the queued tasks: 20 files with 5 pending gives
            // 15. A count that has reached files.length is not reported.
            int thisPixel = this.files.length - this.owner.taskQueue.pendingCount();
            if (thisPixel < this.files.length) {
                // The label uses the file field passed at construction, not files[index], and the
                // total shown is batchSize, not the file count.
                this.owner.host.updateFolderProgress(this.group, this.prefix + "" + this.file.getName(), thisPixel, this.batchSize);
            }
        } catch (InterruptedException e) {
            return ArrayUtils.decode("");
        } catch (Exception e) {
            return CommandLine.decode("");
        } finally {
            // Runs after either return, so a failed or interrupted load still counts as finished.
            super.setFinished(true);
        }
        return ArrayUtils.decode("");
    }

    PhotoLoadTask2(FolderProcessor owner, String title, String message, boolean canBeCancelled, File[] files, int index, PhotoList photos, boolean skipMetadata, boolean fitPreview, boolean highQuality, String group, String prefix, File file, int batchsize) {
        super(title, message, canBeCancelled);

        this.owner = owner;
        this.files = files;
        this.index = index;
        this.photos = photos;
        this.skipMetadata = skipMetadata;
        this.fitPreview = fitPreview;
        this.highQuality = highQuality;
        this.group = group;
        this.prefix = prefix;
        this.file = file;
        this.batchSize = batchsize;
    }
}
