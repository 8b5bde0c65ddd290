package unnamed;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.image.BufferedImage;

import javax.annotation.Nonnull;

/**
 * A step of the raw pipeline that crops the image to its visible area: the insets to cut away and the size
 * the visible area has. Subclasses give the insets and the size, from the metadata or as fixed values.
 */
public abstract class ImageLayout extends ImageSupport {
    /** The scale of an image whose metadata give none: 1 on both axes. */
    protected static final ConstantLookupA[] DEFAULT_SCALE = {new ConstantLookupA(1, 1), new ConstantLookupA(1, 1)};

    public ImageLayout() {
        super(MetadataReader.DEFAULT);
    }

    /** Reads what the layout needs before the insets and size are asked for. */
    public void prepare(@Nonnull ImageContext image) throws Exception {
    }

    @Nonnull
    public Insets getInsets(@Nonnull ImageContext image) {
        return computeInsets(image);
    }

    @Nonnull
    public Dimension getImageSize(@Nonnull ImageContext image) {
        return computeSize(image);
    }

    /** The insets to cut away; none by default. */
    @Nonnull
    public Insets computeInsets(@Nonnull ImageContext image) {
        return new Insets(0, 0, 0, 0);
    }

    /** The size of the visible area; by default what the insets leave of the image. */
    @Nonnull
    public Dimension computeSize(@Nonnull ImageContext image) {
        Insets insets = getInsets(image);
        BufferedImage bi = image.getImage();
        return new Dimension(bi.getWidth() - insets.left - insets.right, bi.getHeight() - insets.top - insets.bottom);
    }

    /** The rotation in degrees (0, 90, 180 or 270) of the given frame; frames are upright unless a subclass says otherwise. */
    public int rotationFor(int frameIndex) {
        return 0;
    }

    /** The size after a rotation by the given degrees: width and height swap at 90 and 270. */
    public static Dimension rotate(Dimension size, int degrees) {
        if (degrees == 90 || degrees == 270) {
            return new Dimension(size.height, size.width);
        }
        return size;
    }

    /** Crops the image to its insets and brings it to the layout's size. */
    @Override
    public void handle(ImageContext image) throws Exception {
        prepare(image);
        BufferedImage bi = image.getImage();
        Insets insets = getInsets(image);
        int w = Math.max(1, Math.min(bi.getWidth() - insets.left, bi.getWidth() - insets.left - insets.right));
        int h = Math.max(1, Math.min(bi.getHeight() - insets.top, bi.getHeight() - insets.top - insets.bottom));
        BufferedImage cropped = bi.getSubimage(Math.max(0, insets.left), Math.max(0, insets.top), w, h);
        Dimension size = getImageSize(image);
        if (size.width > 0 && size.height > 0 && (size.width != w || size.height != h)) {
            BufferedImage scaled = new BufferedImage(size.width, size.height,
                    bi.getType() == BufferedImage.TYPE_CUSTOM ? BufferedImage.TYPE_INT_RGB : bi.getType());
            Graphics2D g = scaled.createGraphics();
            g.drawImage(cropped, 0, 0, size.width, size.height, null);
            g.dispose();
            cropped = scaled;
        }
        image.setImage(cropped);
    }
}
