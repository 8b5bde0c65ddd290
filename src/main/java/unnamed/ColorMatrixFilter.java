/*
 * Applies a colour matrix in place to an image's raster. handle asks transformedMatrix for the
 * matrix to use. transformedMatrix takes the subclass's createMatrix result, multiplies it by
 * ColorMatrix.BASE, normalizes the product, reduces it and returns that. applyMatrix then runs the
 * matrix over each pixel of the 16-bit backing data. A null matrix at any point means the image is
 * left untouched.
 */
package unnamed;

import java.awt.image.DataBufferUShort;
import java.awt.image.WritableRaster;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;

public abstract class ColorMatrixFilter extends ImageSupport {
    private static final LoggerWrapper LOG = getLogger(ColorMatrixFilter.class);

    @Override
    public void handle(@Nonnull ImageContext imageContext) {
        final ColorMatrix update = transformedMatrix(imageContext);
        if (update != null)
            applyMatrix(imageContext.getImage().getRaster(), update);
    }

    private static void applyMatrix(@Nonnull WritableRaster raster, @Nonnull ColorMatrix m) {
        LOG.debug(LogText.decode(""), raster, m);

        long startTime = System.currentTimeMillis();

        // The cast requires 16-bit unsigned sample storage; any other buffer type makes this throw
        // ClassCastException.
        DataBufferUShort buffer = (DataBufferUShort)raster.getDataBuffer();
        short[] data = buffer.getData();

        int w = raster.getWidth();
        int h = raster.getHeight();

        // Climbs to the outermost parent raster so that the stride and dimensions used below match
        // the whole shared buffer, not a child window.
        while (raster.getParent() != null) {
            //noinspection CastToConcreteClass
            raster = (WritableRaster)raster.getParent();
        }

        int numBands = raster.getNumBands();
        int advance = raster.getWidth() * numBands;
        LOG.trace(IntRange.unscramble(""), numBands, advance);
        LOG.trace(LogText.decode(""), buffer.getOffset());

        w = raster.getWidth();
        h = raster.getHeight();

        for (int y = 0; y < h; ++y) {
            // Row start is y times the row stride plus the buffer offset; with width 100 and 3
            // bands the stride is 300, so row 2 begins at 600 plus the offset.
            int r = y * advance + buffer.getOffset();

            for (int x = 0; x < w; ++x) {
                // Each call transforms the band samples of one pixel starting at index r; r then
                // advances by one pixel's worth of bands.
                m.applyTo(data, r);
                r += numBands;
            }

            // Yields once per row so that long runs let other threads proceed.
            Thread.yield();
        }

        LOG.info(IntRange.unscramble(""), System.currentTimeMillis() - startTime);
    }

    @javax.annotation.CheckForNull
    public static ColorMatrix fromNumbers(@Nonnull ConstantLookupA[] formula) {
        double[] data = new double[formula.length];
        for (int n = 0; n < data.length; ++n)
            data[n] = formula[n].doubleValue();
        return new ColorMatrix(data);
    }

    public ColorMatrixFilter() {
        super(MetadataReader.DEFAULT);
    }

    @javax.annotation.CheckForNull
    public static ColorMatrix fromScaledInts(@Nonnull int[] data, @Nonnegative double f) {
        double[] data2 = new double[data.length];
        for (int n = 0; n < data2.length; ++n)
            data2[n] = f * data[n];
        return new ColorMatrix(data2);
    }

    @javax.annotation.CheckForNull
    public ColorMatrix createMatrix(@Nonnull ImageContext imageContext) {
        // Default returns null, which makes transformedMatrix and handle skip the image;
        // subclasses supply the real matrix.
        return null;
    }

    @javax.annotation.CheckForNull
    public ColorMatrix transformedMatrix(@Nonnull ImageContext imageContext) {
        final ColorMatrix initial = createMatrix(imageContext);
        if (initial != null) {
            LOG.trace(LogText.decode(""), initial);

            ColorMatrix temp = initial.multiply(ColorMatrix.BASE);
            LOG.trace(IntRange.unscramble(""), temp);
            // normalize works in place on the product, and reduce then builds the matrix that is
            // returned.
            temp.normalize();
            LOG.trace(LogText.decode(""), temp);

            final ColorMatrix update = temp.reduce();
            LOG.trace(IntRange.unscramble(""), update);

            return update;

        }
        return null;
    }
}
