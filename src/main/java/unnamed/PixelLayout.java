/*
 * Holds the geometry of a raster as public int fields with getters, for subclasses and other code
 * to set directly and read. setSampleModel is the place here that derives values from an AWT
 * SampleModel. It copies the pixel and scanline strides and reduces the first three band offsets
 * modulo the pixel stride. It then calls the abstract onLayoutChanged hook, so the subclass can
 * react once all those values are in place.
 */
package unnamed;

import java.awt.image.PixelInterleavedSampleModel;
import java.awt.image.SampleModel;

public abstract class PixelLayout {
    public int scanlineStride;
    public int sampleWidth;
    public int bandOffset2;
    public int sampleHeight;
    public int bandOffset0;
    public int tileWidth;
    public int bandOffset1;
    public int tileHeight;
    public int pixelOffset;
    public int bandStride;
    public int numBands;
    public int pixelStride;
    public int xOffset;
    public int yOffset;
    public int dataOffset;
    public int dataType;
    public int numElements;

    public int getNumElements() {
        return this.numElements;
    }

    public int getBandStride() {
        return this.bandStride;
    }

    public int getScanlineStride() {
        return this.scanlineStride;
    }

    public int getBandOffset2() {
        return this.bandOffset2;
    }

    /**
     * Runs at the end of setSampleModel, after the strides and band offsets have been updated, so
     * implementations see the new values.
     */
    public abstract void onLayoutChanged();

    public int getBandOffset0() {
        return this.bandOffset0;
    }

    public int getYOffset() {
        return this.yOffset;
    }

    public int getPixelStride() {
        return this.pixelStride;
    }

    public int getDataType() {
        return this.dataType;
    }

    public int getTileHeight() {
        return this.tileHeight;
    }

    /**
     * Needs a PixelInterleavedSampleModel with at least three band offsets. Any other SampleModel
     * type fails the cast with ClassCastException, and fewer offsets throw
     * ArrayIndexOutOfBoundsException.
     */
    public final void setSampleModel(SampleModel sampleModel) {
        PixelInterleavedSampleModel interleaved = (PixelInterleavedSampleModel) sampleModel;
        this.pixelStride = interleaved.getPixelStride();
        this.scanlineStride = interleaved.getScanlineStride();
        int[] offsets = interleaved.getBandOffsets();
        // The modulo brings each offset within one pixel; for example, stride 3 and offset 4 give
        // 1. A pixel stride of 0 would throw ArithmeticException.
        this.bandOffset0 = offsets[0] % this.pixelStride;
        this.bandOffset1 = offsets[1] % this.pixelStride;
        this.bandOffset2 = offsets[2] % this.pixelStride;
        this.onLayoutChanged();
    }

    public int getNumBands() {
        return this.numBands;
    }

    public int getBandOffset1() {
        return this.bandOffset1;
    }


    public int getTileWidth() {
        return this.tileWidth;
    }

    public int getSampleWidth() {
        return this.sampleWidth;
    }

    public int getPixelOffset() {
        return this.pixelOffset;
    }

    public int getSampleHeight() {
        return this.sampleHeight;
    }

    public int getDataOffset() {
        return this.dataOffset;
    }

    public int getXOffset() {
        return this.xOffset;
    }
}
