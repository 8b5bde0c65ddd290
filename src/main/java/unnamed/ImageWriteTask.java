/*
 * A runnable that encodes one image to a file through ImageIO with the given format name, so the
 * write can run off the calling thread. An IOException is logged and printed instead of
 * propagating.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

public class ImageWriteTask implements Runnable {
    public final File outputFile;
    public final BufferedImage image;
    public final String formatName;

    public void run() {
        try {
            BufferedOutputStream stream = new BufferedOutputStream(
                    new FileOutputStream(this.outputFile));
            ImageIO.write(this.image, this.formatName, stream);
            stream.close();
        } catch (IOException e) {
            solvazo.AppLogger.error(ConversionException.j(""), e);
            e.printStackTrace();
        }
    }

    /**
     * The exporter argument is not stored; only the file, the image and the format name are kept.
     */
    public ImageWriteTask(ImageExporter parent, File file, BufferedImage bufferedImage, String format) {
        this.outputFile = file;
        this.image = bufferedImage;
        this.formatName = format;
    }

}
