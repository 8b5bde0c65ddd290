/*
 * Rebuilds preview images for the selected photos, or for every row when at most one row is
 * selected. Each photo's preview is cleared, deleted and reloaded at high quality, after which the
 * thumbnail columns are refreshed. Progress is reported per photo and reset at the end, when the
 * window is also marked no longer busy.
 */
package solvazo;

import solvazo.photo.PhotoList;
import solvazo.photo.PreviewPhoto;
import solvazo.settings.LRTSettings;

import unnamed.RotatedRectangle;
import unnamed.BackgroundTask;
import unnamed.ColorPaletteLookup;

class ThumbnailTask extends BackgroundTask<String, Void> {
    final MainWindow owner;

    protected String doInBackground() {
        int[] sel = null;
        if (this.owner.getTable().getSelectedRowCount() <= 1) {
            PhotoTableModel m = (PhotoTableModel) this.owner.getTable().getModel();
            sel = m.getIndices();
        }
        else {
            sel = this.owner.getTable().getSelectedRows();
        }
        // selPhotos is expected to follow the order of sel, because sel[i] is used as the table
        // row for photo i.
        PhotoList selPhotos = this.owner.getPhotos().selectIndices(sel);
        int index = 0;
        for (int i = 0; i < selPhotos.size(); ++i) {
            index = i;
            PreviewPhoto pp = selPhotos.get(i);
            pp.clearPreview();
            pp.deletePreview();
            // The height is the width over 1.5: a previewWidth of 240 gives 160.
            pp.loadPreviewAt(this.owner.getPhotos(), LRTSettings.getInstance().previewWidth, (int) ((float) LRTSettings.getInstance().previewWidth / 1.5f), true, i);
            this.owner.refreshDisplay();
            // Copied into a local so the lambda captures a fixed row index.
            int rowIndex = sel[i];
            MainWindow.invokeOnEdt(() -> {
                this.owner.photoTableModel.fireTableCellUpdated(rowIndex, 3);
                this.owner.photoTableModel.fireTableCellUpdated(rowIndex, 2);
            });

            this.owner.updateProgress(ColorPaletteLookup.decode(""), LocalizedText.get(RotatedRectangle.decode("")), index, selPhotos.size());
        }

        this.owner.updateStatus(0);
        this.owner.refreshDisplay();
        this.owner.updateProgress(ColorPaletteLookup.decode(""), "", 0, 0);
        this.owner.setBusy(false);
        return RotatedRectangle.decode("");
    }

    ThumbnailTask(MainWindow owner, String title, String message, boolean canBeCancelled) {
        super(title, message, canBeCancelled);

        this.owner = owner;
    }
}
