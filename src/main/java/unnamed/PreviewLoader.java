/*
 * Background task that prepares the render dialog's preview for one file. doInBackground loads an
 * image either from the photo under the frame slider (batch mode) or from the file itself. It
 * works out the source dimensions and fills the info label on the event thread. It then scales the
 * image to the preview width and converts its colour space. The result is cached under the file
 * name and shown only if the slider still points at that file.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.RenderingHints;
import java.awt.color.ICC_ColorSpace;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import solvazo.SolvaZoMain;
import solvazo.AppLogger;
import solvazo.MainWindow;
import solvazo.Messages;
import solvazo.photo.PhotoColorConverter;
import solvazo.photo.PreviewPhoto;

public class PreviewLoader extends BackgroundTask<String, Void> {

    /**
     * Result image, null until doInBackground assigns it; it may stay null if loading fails.
     */
    public BufferedImage preview = null;
    public final RenderDialog panel;
    public final int size;
    public final File file;
    public final String fileName;

    /**
     * Does nothing, because doInBackground itself pushes every result to the panel.
     */
    @Override
    public void done() {
    }

    public PreviewLoader(RenderDialog panel, String s, String s1, boolean b, File file, int size, String fileName) {
        super(s, s1, b);
        this.panel = panel;
        this.file = file;
        this.size = size;
        this.fileName = fileName;
    }

    @Override
    public String doInBackground() {
        ImageUtils utils = new ImageUtils();
        // Orientation defaults to 1. Values above 4 make the code below swap or choose width and
        // height the other way round.
        int orientation = 1;
        try {
            this.panel.showBusyCursor();
            if (this.panel.batchModeRadio.isSelected()) {
                PreviewPhoto photo = this.panel.mainFrame.getPhotos().get(this.panel.frameSlider.getValue());
                Integer value = (Integer) photo.getValue(PreviewPhoto.COL_ORIENTATION);
                orientation = value != null ? value : 1;
                // Raw files decode their preview and existing previews are reused; otherwise a
                // preview is loaded, and on any exception the decoded preview is used without
                // orientation applied.
                if (photo.isRawFile()) {
                    this.preview = photo.decodePreview();
                    this.preview = ImageUtils.orient(this.preview, orientation);
                } else if (photo.hasPreviewImage()) {
                    this.preview = photo.getPreviewImage();
                    this.preview = ImageUtils.orient(this.preview, orientation);
                } else {
                    try {
                        photo.loadPreviewFor(this.panel.mainFrame.getPhotos(), this.file.getName(), this.size, true, true);
                        this.preview = photo.getPreviewImage();
                        this.preview = ImageUtils.orient(this.preview, orientation);
                    } catch (Exception e) {
                        this.preview = photo.decodePreview();
                    }
                }
            } else if (this.file != null && this.file.exists()) {
                // Outside batch mode the file is read scaled to the preview area, and its
                // orientation is read separately from the file.
                this.preview = utils.readScaled(this.file, this.panel.previewArea.getWidth(), this.panel.previewArea.getHeight(), false);
                orientation = SolvaZoMain.getInstance().getFallbackView().readOrientation(this.file);
                this.preview = ImageUtils.orient(this.preview, orientation);
            } else {
                this.preview = null;
            }
        } catch (IOException e) {
            // On a read failure the dimensions come from whatever ImageUtils recorded, and the
            // preview keeps its earlier value.
            this.panel.sourceDimension = utils.getImageSize();
            AppLogger.trace("Could not load preview for file: " + file.getPath());
        }
        if (this.panel.batchModeRadio.isSelected()) {
            // Batch mode derives the source size from the first photo's original width and the
            // preview's snapped aspect ratio. For example, width 6000 with ratio 1.5 gives 6000 x
            // 4000.
            float ratio = (float) this.preview.getWidth() / (float) this.preview.getHeight();
            ratio = CropGeometry.snapToStandardRatio(ratio);
            if (orientation <= 4) {
                this.panel.sourceDimension = new Dimension((int) ((float) this.panel.mainFrame.getPhotos().get(0).getOriginalWidth()), (int) (this.panel.mainFrame.getPhotos().get(0).getOriginalWidth() / ratio));
            } else {
                this.panel.sourceDimension = new Dimension((int) ((float) this.panel.mainFrame.getPhotos().get(0).getOriginalHeight()), (int) (this.panel.mainFrame.getPhotos().get(0).getOriginalHeight() / ratio));
            }
            this.panel.updateCropInfo();
        } else {
            this.panel.sourceDimension = utils.getImageSize();
            // Rotated orientations swap the reported size, e.g. 6000 x 4000 becomes 4000 x 6000.
            if (orientation > 4) {
                this.panel.sourceDimension = new Dimension(this.panel.sourceDimension.height, this.panel.sourceDimension.width);
            }
        }

        // Without a preview image and without a source dimension nothing can be shown.
        if (this.preview == null && this.panel.sourceDimension == null) {
            AppLogger.trace("Could not load intermediary file: " + this.file.getPath());
        } else {
            // The label and button are Swing components, so they are updated on the event thread.
            MainWindow.runOnEventThread(() -> {
                panel.folderNameLabel.setText("<html>" + panel.sequenceType.toUpperCase() + " "
                        + Messages.get(LabelDecoder.decode("")) + "" + panel.inputFiles.length + "" + panel.previewArgs
                        + "" + (panel.validSequence ? Messages.get(de.schlichtherle.license.NuL.j(""))
                        : Messages.get(LabelDecoder.decode(""))) + ""
                        + (panel.renderArgs.isEmpty()
                        ? "" + Messages.get(de.schlichtherle.license.NuL.j(""))
                        + "" : "" + panel.renderArgs + "") + panel.sourceDimension.width + "" + panel.sourceDimension.height + "</html>");
                panel.renderButton.setEnabled(true);
            });
            if (panel.singleSource) {
                AppLogger.trace("Source file Dimensions: " + panel.sourceDimension.width + "" + panel.sourceDimension.height);
            } else {
                AppLogger.trace("  Dimensions: " + panel.sourceDimension.width + "" + panel.sourceDimension.height);
                AppLogger.trace("  ICC-Profile: " + panel.renderArgs);
            }
            // A cancelled or interrupted task stops before the costly scaling and returns the same
            // result string as the final cancelled path.
            if (Thread.currentThread().isInterrupted() || this.isCancelled()) {
                return LabelDecoder.decode("");
            }

            float ratio = (float) this.panel.sourceDimension.getWidth() / (float) this.panel.sourceDimension.getHeight();
            ratio = CropGeometry.snapToStandardRatio(ratio);
            // The preview height keeps the snapped ratio, e.g. previewWidth 800 and ratio 1.5 give
            // 533.
            int scaledHeight = (int) ((float) this.panel.previewWidth / ratio);

            // No preview image but known dimensions: use a blank placeholder
            if (this.preview == null) {
                // With dimensions known but no image, a blank transparent ARGB image of the
                // preview size stands in.
                this.preview = new BufferedImage(panel.previewWidth, scaledHeight, BufferedImage.TYPE_INT_ARGB);
            } else {
                this.preview = PreviewPhoto.scaleImageWithMode(this.preview, this.panel.previewWidth, scaledHeight, RenderingHints.VALUE_INTERPOLATION_BILINEAR, false, true);
            }
            // The embedded ICC profile is applied only when the panel has one and the file
            // extension matches; the conversion to the output space below runs every time.
            if (this.panel.iccProfile != null && FileUtils.getFileExtension(this.file).toLowerCase().startsWith(de.schlichtherle.license.NuL.j(""))) {
                this.preview = PhotoColorConverter.convertColorSpace(this.preview, new ICC_ColorSpace(this.panel.iccProfile), SolvaZoMain.mainWindow.colorSpace);
            }
            this.preview = PhotoColorConverter.convertColorSpace(this.preview, SolvaZoMain.mainWindow.colorSpace, SolvaZoMain.mainWindow.outputColorSpace);
            CachedFrame cachedFrame = new CachedFrame(this.panel, this.preview);
            // The file's modification time becomes the sequence id, and the frame is stored as not
            // yet valid.
            cachedFrame.setSequenceId(file.lastModified());
            cachedFrame.setValid(false);
            this.panel.thumbnailCache.put(this.file.getName(), cachedFrame);
        }
        // The cursor is restored on every path, including after failures.
        this.panel.showDefaultCursor();
        if (!Thread.currentThread().isInterrupted() && !this.isCancelled()) {
            this.panel.updateCropInfo();
            // A load that finishes after the slider has moved to another file only fills the cache
            // and leaves the shown image alone.
            if (panel.frameSlider.getValue() >= 0 && fileName.equals(panel.inputFiles[panel.frameSlider.getValue()].getName())) {
                this.panel.setPreviewImage(this.preview);
            }
            return de.schlichtherle.license.NuL.j("");
        }
        return LabelDecoder.decode("");
    }
}
