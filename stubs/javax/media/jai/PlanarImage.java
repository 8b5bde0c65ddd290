/*
 * Stand-in for javax.media.jai.PlanarImage of Java Advanced Imaging (JAI), which no registry serves.
 * Only what the project calls: an image that an operation yields, handed out as a BufferedImage.
 */
package javax.media.jai;

import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.RenderedImage;
import java.awt.image.WritableRaster;
import java.util.Hashtable;

public abstract class PlanarImage {
    /** The image's pixels. */
    public abstract RenderedImage getRendering();

    public BufferedImage getAsBufferedImage() {
        RenderedImage image = getRendering();
        if (image instanceof BufferedImage) {
            return (BufferedImage) image;
        }
        ColorModel colorModel = image.getColorModel();
        WritableRaster raster = image.getData().createCompatibleWritableRaster(image.getWidth(), image.getHeight());
        raster.setRect(-image.getMinX(), -image.getMinY(), image.getData());
        return new BufferedImage(colorModel, raster, colorModel.isAlphaPremultiplied(), new Hashtable<>());
    }
}
