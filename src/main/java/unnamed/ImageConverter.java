package unnamed;

import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;
import java.awt.image.ConvolveOp;
import java.awt.image.Kernel;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * Program that reads an image resource, scales it and writes it to a file.
 */
public class ImageConverter {
    public static ConvolveOp blurOp;

    /**
     * Main method; the arguments are not used.
     */
    public static void main(
            String[] arg)
        throws IOException {
        // Read the image
        BufferedImage in = ImageIO.read(ImageConverter.class.getResourceAsStream(jj2000.j2k.nuL.j("")));

        System.setProperty("", TextCodec.decode(""));
        BufferedImage out = ImageFilters.resize(in, FilterHints.DEFAULT, 500, 250, new BufferedImageOp[0]);

        // Write the converted image
        ImageIO.write(out, jj2000.j2k.nuL.j(""), new FileOutputStream(TextCodec.decode("")));
    }

    static {
        blurOp = new ConvolveOp(new Kernel(2, 2, new float[] {0.25f, 0.25f, 0.25f, 0.25f}), ConvolveOp.EDGE_NO_OP, null);
    }
}
