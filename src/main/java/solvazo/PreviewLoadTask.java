/*
 * Background task that fills in one photo's brightness and contrast from its preview image. It
 * reports progress, decodes the preview, loading it at the configured width first if none exists,
 * and, when the photo has adjustments, crops to that region, shrinks and blurs it, then measures.
 * Results go onto the photo, the display is refreshed, and the finally block marks the task
 * finished on every exit path.
 */
package solvazo;

import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

import solvazo.photo.PreviewPhoto;
import solvazo.settings.LRTSettings;

import unnamed.BackgroundTask;
import unnamed.CoefficientCache;
import unnamed.GaussianBlurFilter;
import unnamed.TaskPool;
import unnamed.TextDecoder;

class PreviewLoadTask extends BackgroundTask {

    final TaskPool sourceList;
    final PreviewPhoto photo;
    final int frameIndex;
    final MainWindow mainWindow;

    @Override
    protected String doInBackground() {
        try {
            try {
                // Loaded count is total files minus what the pool still has pending, e.g. 100
                // files with 30 pending shows 70 of 100.
                int loadedCount = mainWindow.getFiles().size() - this.sourceList.getPendingCount();
                mainWindow.showProgress(TextDecoder.decode(""), LocalizedText.translate(CoefficientCache.decode("")), loadedCount, mainWindow.getFiles().size());
                BufferedImage p = this.photo.decodePreview();
                if(p == null) {
                    // Preview height is width divided by 1.5, so a width of 600 loads at 600 by
                    // 400.
                    this.photo.loadPreviewAt(mainWindow.getFiles(), LRTSettings.getInstance().previewWidth, (int) (LRTSettings.getInstance().previewWidth / 1.5f), false, this.frameIndex);
                    p = this.photo.decodePreview();
                }
                if(p != null) {
                    if(this.photo.getAdjustments() != null) {
                        // crop to the adjustment region, given as fractions of the image size
                        p = p.getSubimage((int)(this.photo.getAdjustments().getX1() * p.getWidth()), (int)(this.photo.getAdjustments().getY1() * p.getHeight()), (int)((this.photo.getAdjustments().getX2() - this.photo.getAdjustments().getX1()) * p.getWidth()), (int)((this.photo.getAdjustments().getY2() - this.photo.getAdjustments().getY1()) * p.getHeight()));
                        int tmpDim = 64;

                        // Measuring works on a fixed 64 by 64 copy blurred with radius 4, whatever
                        // the crop size.
                        p = PreviewPhoto.scaleImage(p, tmpDim, tmpDim, RenderingHints.VALUE_INTERPOLATION_BILINEAR, false);
                        float radius = 4;

                        GaussianBlurFilter filter = new GaussianBlurFilter(radius);

                        p = filter.filter(p, null);

                        // Brightness is stored doubled; contrast is stored as computed.
                        double tmpvalue = this.mainWindow.computeBrightness(p) * 2.0;

                        double tmpvalue1 = this.mainWindow.computeContrast(p);

                        this.photo.setMeanBrightness( tmpvalue);

                        this.photo.setContrast( tmpvalue1);
                        this.mainWindow.refreshDisplay();
                        return CoefficientCache.decode("");
                    }
                }
                return TextDecoder.decode("");
            } catch (Exception e) {
                AppLogger.logError(TextDecoder.decode(""), e);
                return TextDecoder.decode("");
            }
        } catch (Throwable t) {
            // Throwables that are not Exceptions, or anything thrown while logging, land here
            // unlogged.
            return CoefficientCache.decode("");
        }
        finally {
            this.setFinished(true);
        }
    }

    PreviewLoadTask(MainWindow w, String message, String cancellation, boolean canCancel, TaskPool sourceList,  PreviewPhoto photo, int frameIndex) {
        super(message, cancellation, canCancel);
        this.mainWindow = w;
        this.sourceList = sourceList;
        this.photo = photo;
        this.frameIndex = frameIndex;
    }

}
