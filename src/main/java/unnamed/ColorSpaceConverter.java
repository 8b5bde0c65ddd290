/*
 * Converts BufferedImages between color spaces and ICC profiles. Two kinds of step are combined.
 * convertTo only relabels pixels: it builds a matching color model through deriveColorModel and
 * wraps the same raster with it. A ColorConvertOp filter changes the pixel values. The public
 * conversions relabel the input as the source space, filter into the target space and then relabel
 * the result.
 */
package unnamed;

import java.awt.RenderingHints;
import java.awt.color.ColorSpace;
import java.awt.color.ICC_ColorSpace;
import java.awt.color.ICC_Profile;
import java.awt.image.BufferedImage;
import java.awt.image.ColorConvertOp;
import java.awt.image.ColorModel;
import java.awt.image.ComponentColorModel;
import java.awt.image.DirectColorModel;
import java.awt.image.ImagingOpException;
import java.io.File;
import java.io.IOException;

public class ColorSpaceConverter {

    /**
     * Converts from the given space into the sRGB space of the default RGB color model.
     */
    public BufferedImage convertToRgb(BufferedImage image, ColorSpace colorSpace) {
        ColorModel rgbModel = ColorModel.getRGBdefault();
        ColorSpace rgbColorSpace = rgbModel.getColorSpace();
        return this.convertBetween(image, colorSpace, rgbColorSpace);
    }

    /**
     * Relabels the input as the source space and filters it. It then relabels the result as the
     * source space again and filters it a second time. Finally it labels the result with the
     * target space.
     */
    public BufferedImage convertWithRoundTrip(BufferedImage image, ColorSpace sourceColorSpace, ColorSpace targetColorSpace) {
        BufferedImage source;
        ColorConvertOp op;
        // Same quality, color-quality and dithering hints as in convertBetween and
        // convertFromImageSpace.
        RenderingHints hints = new RenderingHints(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
        hints.put(RenderingHints.KEY_COLOR_RENDERING, RenderingHints.VALUE_COLOR_RENDER_QUALITY);
        hints.put(RenderingHints.KEY_DITHERING, RenderingHints.VALUE_DITHER_ENABLE);
        source = this.convertTo(image, sourceColorSpace);
        op = new ColorConvertOp(sourceColorSpace, targetColorSpace, hints);
        source = op.filter(source, null);
        source = this.convertTo(source, sourceColorSpace);
        source = op.filter(source, null);
        BufferedImage result = source = this.convertTo(source, targetColorSpace);
        return result;
    }

    /**
     * Unlike convertToProfileSpace, this converts pixel values, taking the image's current color
     * space as the source.
     */
    public BufferedImage convertToProfile(BufferedImage image, ICC_Profile profile) {
        ICC_ColorSpace profileColorSpace = new ICC_ColorSpace(profile);
        return this.convertFromImageSpace(image, profileColorSpace);
    }

    public ColorModel deriveColorModel(BufferedImage image, ColorSpace colorSpace, boolean dropAlpha) throws ImagingOpException {
        ColorModel imageColorModel = image.getColorModel();
        return this.deriveColorModel(imageColorModel, colorSpace, dropAlpha);
    }

    public BufferedImage convertTo(BufferedImage image, ColorSpace targetColorSpace) throws ImagingOpException {
        ColorModel colorModel = this.colorModelFor(image, targetColorSpace);
        return this.withColorModel(image, colorModel);
    }

    /**
     * The first convertTo makes the filter read the pixels as sourceColorSpace, whatever space the
     * image was tagged with. Filtering with a null destination gives a new image, and the final
     * convertTo tags it with targetColorSpace.
     */
    public BufferedImage convertBetween(BufferedImage image, ColorSpace sourceColorSpace, ColorSpace targetColorSpace) {
        ColorConvertOp op;
        RenderingHints hints = new RenderingHints(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
        hints.put(RenderingHints.KEY_COLOR_RENDERING, RenderingHints.VALUE_COLOR_RENDER_QUALITY);
        hints.put(RenderingHints.KEY_DITHERING, RenderingHints.VALUE_DITHER_ENABLE);
        op = new ColorConvertOp(sourceColorSpace, targetColorSpace, hints);
        BufferedImage result = this.convertTo(image, sourceColorSpace);
        result = op.filter(result, null);
        result = this.convertTo(result, targetColorSpace);
        return result;
    }

    public BufferedImage convertBetweenProfiles(BufferedImage image, ICC_Profile sourceProfile, ICC_Profile targetProfile) {
        ICC_ColorSpace sourceColorSpace = new ICC_ColorSpace(sourceProfile);
        ICC_ColorSpace targetColorSpace = new ICC_ColorSpace(targetProfile);
        return this.convertBetween(image, sourceColorSpace, targetColorSpace);
    }

    /**
     * Builds a color model of the same kind as the source but in the given space. Component models
     * keep their transfer type. Direct models keep their masks and premultiplication. Any other
     * model, such as an indexed one, is rejected with ImagingOpException.
     */
    public ColorModel deriveColorModel(ColorModel sourceColorModel, ColorSpace colorSpace, boolean dropAlpha) throws ImagingOpException {
        ColorModel colorModel;
        if (sourceColorModel instanceof ComponentColorModel) {
            ComponentColorModel componentModel = (ComponentColorModel)sourceColorModel;
            if (dropAlpha) {
                // Dropping alpha gives an opaque model (transparency 1) without premultiplication.
                colorModel = new ComponentColorModel(colorSpace, false, false, 1, componentModel.getTransferType());
            } else {
                boolean hasAlpha = componentModel.hasAlpha();
                boolean premultiplied = componentModel.isAlphaPremultiplied();
                int transparency = componentModel.getTransparency();
                int transferType = componentModel.getTransferType();
                colorModel = new ComponentColorModel(colorSpace, hasAlpha, premultiplied, transparency, transferType);
            }
        } else if (sourceColorModel instanceof DirectColorModel) {
            DirectColorModel directModel = (DirectColorModel)sourceColorModel;
            // The pixel size is the count of set bits across all masks. Red, green and blue masks
            // of 0xFF0000, 0xFF00 and 0xFF give 24, and an added alpha mask of 0xFF000000 gives
            // 32.
            int totalMask = directModel.getRedMask() | directModel.getGreenMask() | directModel.getBlueMask() | directModel.getAlphaMask();
            int bits = this.bitCount(totalMask);
            colorModel = new DirectColorModel(colorSpace, bits, directModel.getRedMask(), directModel.getGreenMask(),
                    directModel.getBlueMask(), directModel.getAlphaMask(), directModel.isAlphaPremultiplied(),
                    directModel.getTransferType());
        } else {
            throw new ImagingOpException(ImagingStrings.decode(""));
        }
        return colorModel;
    }

    /**
     * Treats the image as being in the file's profile and converts it to sRGB. When loadProfile
     * returns null, the input image is returned unchanged.
     */
    public BufferedImage convertWithProfileFile(BufferedImage image, File profilePath) throws ValidationException, IOException {
        ICC_Profile profile = ColorProfiles.loadProfile(profilePath);
        if (profile == null) {
            return image;
        }
        ICC_ColorSpace profileColorSpace = new ICC_ColorSpace(profile);
        BufferedImage result = this.convertToRgb(image, profileColorSpace);
        return result;
    }

    /**
     * Only relabels the pixels with the profile's space; no pixel values change.
     */
    public BufferedImage convertToProfileSpace(BufferedImage image, ICC_Profile colorProfile) throws ImagingOpException {
        ICC_ColorSpace colorSpace = new ICC_ColorSpace(colorProfile);
        return this.convertTo(image, colorSpace);
    }

    public BufferedImage convertToRgbDefault(BufferedImage image) {
        ColorSpace standardRgb = ColorSpace.getInstance(1000);
        ColorModel rgbModel = ColorModel.getRGBdefault();
        standardRgb = rgbModel.getColorSpace();
        // The source space is the image's own, as in convertFromImageSpace.
        return this.convertFromImageSpace(image, standardRgb);
    }

    /**
     * The new image shares the input's raster, so later pixel writes on either image show in both.
     * The constructor throws IllegalArgumentException if the raster does not fit the color model.
     */
    public BufferedImage withColorModel(BufferedImage image, ColorModel newColorModel) throws ImagingOpException {
        BufferedImage result = new BufferedImage(newColorModel, image.getRaster(), false, null);
        return result;
    }

    /**
     * Uses the image's current color space as the source, so, unlike convertBetween, the input is
     * not relabeled before filtering.
     */
    public BufferedImage convertFromImageSpace(BufferedImage image, ColorSpace targetColorSpace) {
        ColorConvertOp op;
        ColorSpace sourceColorSpace = image.getColorModel().getColorSpace();
        RenderingHints hints = new RenderingHints(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
        hints.put(RenderingHints.KEY_COLOR_RENDERING, RenderingHints.VALUE_COLOR_RENDER_QUALITY);
        hints.put(RenderingHints.KEY_DITHERING, RenderingHints.VALUE_DITHER_ENABLE);
        op = new ColorConvertOp(sourceColorSpace, targetColorSpace, hints);
        BufferedImage result = op.filter(image, null);
        result = this.convertTo(result, targetColorSpace);
        return result;
    }

    /**
     * Keeps the image's alpha settings, because dropAlpha is false.
     */
    public ColorModel colorModelFor(BufferedImage sourceImage, ColorSpace colorSpace) throws ImagingOpException {
        ColorModel colorModel = this.deriveColorModel(sourceImage, colorSpace, false);
        return colorModel;
    }

    /**
     * Counts one bits with an unsigned shift, so masks with the top bit set, such as 0xFF000000,
     * still reach zero and give 8.
     */
    private int bitCount(int bits) {
        int count = 0;
        while (bits != 0) {
            count += bits & 1;
            bits >>>= 1;
        }
        return count;
    }
}
