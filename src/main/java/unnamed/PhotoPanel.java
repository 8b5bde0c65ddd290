/*
 * Transparent panel that shows an overlay for the current preview photo. updateImage picks a chart
 * or a rendered preview as the overlay, or uses the one the caller passes, then schedules a
 * repaint through MainWindow.runLater. paint draws the overlay through an offscreen ARGB image,
 * grayed when the preview toggle is disabled, and draws a placeholder icon outside chart view.
 * Nothing happens until setPhotoAndRefresh has set a photo.
 */
package unnamed;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.awt.image.FilteredImageSource;
import java.awt.image.ImageFilter;
import java.awt.image.ImageProducer;

import javax.swing.GrayFilter;
import javax.swing.JPanel;

import solvazo.SolvaZoMain;
import solvazo.MainWindow;
import solvazo.photo.PhotoList;
import solvazo.photo.PreviewPhoto;

public class PhotoPanel extends JPanel {
    private PreviewPhoto photo = null;
    private StackedBarChart overlay = null;

    public void refresh(PhotoList shot) {
        updateImage(shot, null, false);
    }

    public PhotoPanel() {
        // Non-opaque, so the parent's background shows around the overlay.
        this.setOpaque(false);
    }

    /**
     * A non-null preview replaces the overlay the photo would build. force skips the checks that
     * stop updates while the photo or main window is busy.
     */
    public void updateImage(PhotoList collection, StackedBarChart preview, boolean force) {
        // Check if photo is loaded
        if (photo == null)
            return;

        // skip while busy, unless forced
        if (!force && (photo.isProcessing() || SolvaZoMain.mainWindow.isBusy() || SolvaZoMain.mainWindow.isRendering())) {
            return;
        }

        if (SolvaZoMain.mainWindow.isChartView()) {
            if (photo.hasChart()) {
                if (preview == null) {
                    this.overlay = photo.createChart(photo.getChartSource());
                } else {
                    this.overlay = preview;
                }
            } else {
                // A photo without a chart clears any earlier overlay.
                overlay = null;
            }
        } else if (photo != null && photo.canRenderPreview()) {
            if (preview == null) {
                this.overlay = photo.renderPreview(collection, 0.0, 0.0, 1.0, 1.0, photo.getPreviewOptions(), false);
            } else {
                this.overlay = preview;
            }
        } else {
            overlay = null;
        }

        // The repaint is scheduled through runLater rather than called directly.
        MainWindow.runLater(() -> repaint());
    }

    /**
     * Renders the scene.
     *
     * @param g the graphics context
     */
    @Override
    public void paint(Graphics g) {
        super.paint(g);
        if (photo == null)
            return;
        Graphics2D g2d = (Graphics2D) g;

        int width = this.getSize().width;
        int height = this.getSize().height;

        if (this.overlay != null) {
            // A new offscreen image sized to the panel is made on every paint; BufferedImage
            // throws IllegalArgumentException if either dimension is zero.
            BufferedImage bimg = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
            Graphics2D g2d2 = (Graphics2D) bimg.getGraphics();

            if (overlay != null) {
                overlay.render(g2d2, width, height);
            }

            if (!SolvaZoMain.mainWindow.getPreviewToggle().isEnabled()) {
                // Bright grey filter at 25 percent gray, applied while the preview toggle is
                // disabled.
                ImageFilter filter = new GrayFilter(true, 25);
                ImageProducer producer = new FilteredImageSource(bimg.getSource(), filter);
                Image mage = Toolkit.getDefaultToolkit().createImage(producer);

                g2d.drawImage(mage, 0, 0, width, height, this);
            } else {

                g2d.drawImage(bimg, 0, 0, width, height, this);
            }
        }
        
        if (!SolvaZoMain.mainWindow.isChartView()) {
            // The placeholder icon is drawn at (2, 0) on top of any overlay.
            g2d.drawImage(SolvaZoMain.mainWindow.iconSet.placeholderIcon.getImage(), 2, 0, null);

        }
    }

    public void setPhotoAndRefresh(PhotoList collection, PreviewPhoto photo) {
        // The photo is set first, because refresh returns early while it is null.
        this.photo = photo;
        refresh(collection);
    }
}
