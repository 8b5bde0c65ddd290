/*
 * Turns a TIFF image directory into a BufferedImage. Width, length and photometric interpretation
 * are read without a fallback. Samples per pixel, compression and predictor take defaults when
 * absent, and there must be one bits-per-sample value for each sample. The photometric value
 * selects an RGB or a palette pixel interpreter. The directory's pixel source then decodes the
 * data through that interpreter and fills the image.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.Map;

/**
 * Decodes the image of a TIFF directory: reads its size, samples, compression and photometric
 * interpretation from its fields and has the directory's pixel source fill an image with the pixels. RGB and
 * palette images are supported.
 */
public class DirectoryRenderer {
    private static final TiffTag LONG = ImageElement.LONG;
    private static final LicenseInfo IMAGE_WIDTH = new LicenseInfo("", 0x100, LONG, 1);
    private static final LicenseInfo IMAGE_LENGTH = new LicenseInfo("", 0x101, LONG, 1);
    private static final LicenseInfo BITS_PER_SAMPLE = new LicenseInfo("", 0x102, LONG, -1);
    private static final LicenseInfo COMPRESSION = new LicenseInfo("", 0x103, LONG, 1);
    private static final LicenseInfo PHOTOMETRIC_INTERPRETATION = new LicenseInfo("", 0x106, LONG, 1);
    private static final LicenseInfo SAMPLES_PER_PIXEL = new LicenseInfo("", 0x115, LONG, 1);
    private static final LicenseInfo PREDICTOR = new LicenseInfo("", 0x13d, LONG, 1);
    private static final LicenseInfo COLOR_MAP = new LicenseInfo("", 0x140, LONG, -1);

    private static final int PHOTOMETRIC_RGB = 2;
    private static final int PHOTOMETRIC_PALETTE = 3;

    public BufferedImage render(ImageDirectory directory, Map hints) throws ValidationException, IOException {
        int width = directory.findEntry(IMAGE_WIDTH, true).getIntValues()[0];
        int height = directory.findEntry(IMAGE_LENGTH, true).getIntValues()[0];
        // When these optional fields are absent, the defaults are one sample, compression 1 and
        // predictor -1.
        int samplesPerPixel = intValue(directory, SAMPLES_PER_PIXEL, 1);
        int compression = intValue(directory, COMPRESSION, 1);
        int predictor = intValue(directory, PREDICTOR, -1);
        int photometric = directory.findEntry(PHOTOMETRIC_INTERPRETATION, true).getIntValues()[0];
        KeyedEntry bitsEntry = directory.findEntry(BITS_PER_SAMPLE);
        // Without this field, one bit for a single sample is assumed, which passes the check below
        // only when samples per pixel is 1.
        int[] bitsPerSample = bitsEntry == null ? new int[] {1} : bitsEntry.getIntValues();
        if (bitsPerSample.length != samplesPerPixel) {
            throw new ValidationException(bitsPerSample.length + " " + samplesPerPixel);
        }
        // The total bits per pixel is the sum over the samples; for example, 8, 8 and 8 give 24.
        int bitsPerPixel = 0;
        for (int bits : bitsPerSample) {
            bitsPerPixel += bits;
        }

        ImageEncoder interpreter;
        switch (photometric) {
            case PHOTOMETRIC_RGB:
                interpreter = new RgbPixelWriter(samplesPerPixel, bitsPerSample, predictor, width, height);
                break;
            case PHOTOMETRIC_PALETTE:
                int[] colorMap = directory.findEntry(COLOR_MAP, true).getIntValues();
                // The colour map needs three entries for each possible pixel value. Example: 4
                // bits per pixel give 3 * 16 = 48 entries.
                if (colorMap.length != 3 * (1 << bitsPerPixel)) {
                    throw new ValidationException(String.valueOf(colorMap.length));
                }
                interpreter = new PaletteImageDecoder(samplesPerPixel, bitsPerSample, predictor, width, height, colorMap);
                break;
            default:
                // Any other photometric value is rejected, with that value as the message.
                throw new ValidationException(String.valueOf(photometric));
        }

        // Only four-sample RGB gets an image with alpha; palette images and three-sample RGB use
        // TYPE_INT_RGB.
        boolean hasAlpha = photometric == PHOTOMETRIC_RGB && samplesPerPixel == 4;
        BufferedImage image = new BufferedImage(width, height, hasAlpha ? BufferedImage.TYPE_INT_ARGB : BufferedImage.TYPE_INT_RGB);
        // The decoder receives the raw entries together with every layout value gathered above.
        StripDecoder reader = directory.getPixelSource().decode(directory.entries, interpreter, bitsPerPixel, bitsPerSample,
                predictor, samplesPerPixel, width, height, compression);
        reader.fillImage(image);
        return image;
    }

    /**
     * Returns the first value of an optional field, or the default when the directory lacks the
     * field.
     */
    private static int intValue(ImageDirectory directory, LicenseInfo tag, int defaultValue) throws ValidationException {
        KeyedEntry entry = directory.findEntry(tag);
        return entry == null ? defaultValue : entry.getIntValues()[0];
    }
}
