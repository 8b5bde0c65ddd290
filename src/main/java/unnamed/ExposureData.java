package unnamed;

import java.io.IOException;
import java.nio.ByteOrder;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;

/**
 * An image file directory of a TIFF structured raw file (IFD0, the Exif, GPS and interoperability
 * directories, sub-IFDs), read by {@link BaseProfile#read}: the accessors that the readers call, over the
 * tags of {@link TiffTags}.
 */
public class ExposureData extends TiffTags {

    private static final long serialVersionUID = 6172349823749812371L;

    /** The compression of a raster held as strips of JPEG data, each of which an image reader reads whole. */
    public static final int STRIP_RASTER = 7;

    /** The ColorMap tag, which {@link TiffTags} does not name: {@link BaseProfile#read} keeps it by its number. */
    private static final Object COLOR_MAP = Integer.valueOf(320);

    /** The byte order in which the directory was read. */
    @CheckForNull
    private ByteOrder byteOrder;

    /** Reads the directory and the sub-IFDs it points at, which are hung below it by their index. */
    @Override
    public void read(ExtendedImageInputStream iis, long offset) throws IOException {
        byteOrder = iis.getByteOrder();
        super.read(iis, offset);
        if (hasSubDirectory()) {
            int[] offsets = getInts(TAG_330);
            for (int i = 0; i < offsets.length; i++) {
                if (offsets[i] > 0 && offsets[i] != offset) {
                    ExposureData subIfd = new ExposureData();
                    subIfd.read(iis, offsets[i] & 0xffffffffL);
                    putSection(Integer.toString(i), subIfd);
                }
            }
        }
    }

    /** Converts the integer, rational or floating values of a tag to numbers. */
    @Nonnull
    public Number[] getNumbers(Object key) {
        Object value = getValue(key);
        if (value instanceof Number) {
            return new Number[] {(Number) value};
        }
        if (value instanceof Number[]) {
            return (Number[]) value;
        }
        if (value instanceof int[]) {
            int[] ints = (int[]) value;
            Number[] numbers = new Number[ints.length];
            for (int i = 0; i < ints.length; i++) {
                numbers[i] = Integer.valueOf(ints[i]);
            }
            return numbers;
        }
        float[] floats = getFloats(key);
        Number[] numbers = new Number[floats.length];
        for (int i = 0; i < floats.length; i++) {
            numbers[i] = Float.valueOf(floats[i]);
        }
        return numbers;
    }

    @Nonnull
    public ConstantLookupA[] getFractions(Object key) {
        Number[] numbers = getNumbers(key);
        ConstantLookupA[] fractions = new ConstantLookupA[numbers.length];
        for (int i = 0; i < numbers.length; i++) {
            Number n = numbers[i];
            fractions[i] = n instanceof Fraction
                    ? new ConstantLookupA(((Fraction) n).numerator, ((Fraction) n).denominator)
                    : new ConstantLookupA(Math.round(n.doubleValue() * 10000), 10000);
        }
        return fractions;
    }

    // ---- kind of image

    /** The kind of image, by the NewSubfileType tag; a directory without it holds the full image. */
    @Nonnull
    public ExposureType getType() {
        return has(TAG_254) ? ExposureType.fromSubfileType(getInt(TAG_254)) : ExposureType.PRIMARY;
    }

    /** Whether the directory describes the full resolution image. */
    public boolean isEnabled() {
        return getType() == ExposureType.PRIMARY;
    }

    public boolean allowedInThumbnail() {
        return isEnabled() && hasRasterData();
    }

    public boolean acceptedLikeInThumbnail() {
        return getType() == ExposureType.SECONDARY;
    }

    /** Whether the directory holds the raster of the full resolution image. */
    public boolean supportsPreviewImage() {
        return isEnabled() && hasRasterData();
    }

    /** Whether the directory points at a JPEG preview of the image. */
    public boolean hasValidPreviewImage() {
        return hasThumbnailOffset() && hasThumbnailLength();
    }

    public boolean hasRasterData() {
        return has(TAG_273) || has(TAG_324);
    }

    /** A DNG file: it has a DNGVersion tag. */
    public boolean isSupported() {
        return has(TAG_50706);
    }

    public boolean isInvalid() {
        return isEmpty();
    }

    public boolean isPresent() {
        return getNextOffset() != 0;
    }

    // ---- byte order

    public boolean hasByteOrder() {
        return byteOrder != null;
    }

    @Nonnull
    public ByteOrder getByteOrder() {
        return byteOrder;
    }

    // ---- camera

    @CheckForNull
    public String getMake() {
        return has(TAG_271) ? getString(TAG_271) : null;
    }

    @CheckForNull
    public String getModel() {
        return has(TAG_272) ? getString(TAG_272) : null;
    }

    @CheckForNull
    public String getModelName() {
        return getModel();
    }

    @CheckForNull
    public String getFormatName() {
        return has(TAG_305) ? getString(TAG_305) : null;
    }

    // ---- size and samples

    public boolean hasWidth() {
        return has(TAG_256);
    }

    public int getWidth() {
        return getInt(TAG_256);
    }

    public int getHeight() {
        return getInt(TAG_257);
    }

    public int getImageWidth() {
        return getWidth();
    }

    public int getImageHeight() {
        return getHeight();
    }

    public boolean hasBitsPerSample() {
        return has(TAG_258);
    }

    @Nonnull
    public int[] getBitsPerSample() {
        return getInts(TAG_258);
    }

    @Nonnull
    public int[] getBitDepths() {
        return getBitsPerSample();
    }

    /** The compression of the raster, which selects the decoding pass. */
    public int getPass() {
        return getInt(TAG_259);
    }

    public boolean hasPass() {
        return has(TAG_259);
    }

    /** The width of the active area, when the raster has one. */
    public boolean hasWidthOverride() {
        return has(TAG_50829);
    }

    public int getWidthOverride() {
        int[] area = getInts(TAG_50829);
        return area[3] - area[1];
    }

    // ---- strips and tiles

    public boolean isStreamPositioned() {
        return !has(TAG_273);
    }

    public long getDataOffset() {
        return getInts(TAG_273)[0] & 0xffffffffL;
    }

    /** The byte count of the first strip, which holds the whole raster of a JPEG compressed directory. */
    public int getStripByteCount() {
        return getTag279Int();
    }

    public long getSeekPosition() {
        return getDataOffset();
    }

    public boolean hasRowIndex() {
        return has(TAG_278);
    }

    public int getRowIndex() {
        return getInt(TAG_278);
    }

    public boolean hasTiles() {
        return has(TAG_322) && has(TAG_323);
    }

    public boolean hasSampling() {
        return hasTiles();
    }

    public boolean hasSubsampling() {
        return hasTiles();
    }

    public int getTileWidth() {
        return getInt(TAG_322);
    }

    public int getTileHeight() {
        return getInt(TAG_323);
    }

    public int getRowStep() {
        return getTileWidth();
    }

    public int getSampleSize() {
        return getTileHeight();
    }

    @Nonnull
    public int[] getTileOffsets() {
        return getInts(TAG_324);
    }

    // ---- raster record

    /** Where the record of the raster stands: the first strip. */
    public long getRecordOffset() {
        return getDataOffset();
    }

    /** The compression of the raster record. */
    public int getFormat() {
        return getPass();
    }

    /** The bits of a sample of the raster record. */
    @Nonnull
    public IntHolder getSettings() {
        return new IntHolder(getBitsPerSample()[0]);
    }

    /** Whether the directory gives the size of the raster record (tag 50752). */
    public boolean hasDimensions() {
        return has(TAG_50752);
    }

    /** The values of tag 50752: a count, then the width and the height of the raster record. */
    @Nonnull
    public int[] getDimensions() {
        return getInts(TAG_50752);
    }

    // ---- colour filter array and colour maps

    public boolean hasChannelMap() {
        return has(TAG_33422);
    }

    @Nonnull
    public byte[] getChannelMap() {
        return getBytes(TAG_33422);
    }

    public boolean hasChannelOrder() {
        return hasChannelMap();
    }

    @Nonnull
    public byte[] getChannelOrder() {
        return getChannelMap();
    }

    /** The Exif CFAPattern: two shorts of repeat sizes, then the pattern. */
    public boolean hasOffsetChannelOrder() {
        return has(TAG_41730);
    }

    @Nonnull
    public byte[] getOffsetChannelOrder() {
        return getBytes(TAG_41730);
    }

    public boolean hasColorMap() {
        return has(COLOR_MAP);
    }

    @Nonnull
    public int[] getColorMap() {
        return getInts(COLOR_MAP);
    }

    // ---- DNG levels, crop and colour

    public boolean hasRed() {
        return has(TAG_50714);
    }

    @Nonnull
    public Number[] getRed() {
        return getNumbers(TAG_50714);
    }

    public boolean hasGreen() {
        return has(TAG_50715);
    }

    @Nonnull
    public Number[] getGreen() {
        return getNumbers(TAG_50715);
    }

    public boolean hasBlue() {
        return has(TAG_50716);
    }

    @Nonnull
    public Number[] getBlue() {
        return getNumbers(TAG_50716);
    }

    public boolean hasBlackLevels() {
        return has(TAG_50714);
    }

    @Nonnull
    public int[] getBlackLevels() {
        Number[] levels = getNumbers(TAG_50714);
        int[] result = new int[Math.max(3, levels.length)];
        for (int i = 0; i < result.length; i++) {
            result[i] = levels[Math.min(i, levels.length - 1)].intValue();
        }
        return result;
    }

    public boolean hasWhiteLevel() {
        return has(TAG_50717);
    }

    @Nonnull
    public int[] getWhiteLevel() {
        return getInts(TAG_50717);
    }

    public boolean hasScale() {
        return has(TAG_50718);
    }

    @Nonnull
    public ConstantLookupA[] getScale() {
        return getFractions(TAG_50718);
    }

    @Nonnull
    public ConstantLookupA[] getOrigin() {
        return has(TAG_50719) ? getFractions(TAG_50719) : new ConstantLookupA[] {
                new ConstantLookupA(0, 1), new ConstantLookupA(0, 1) };
    }

    @Nonnull
    public ConstantLookupA[] getSize() {
        return has(TAG_50720) ? getFractions(TAG_50720) : new ConstantLookupA[] {
                new ConstantLookupA(getWidth(), 1), new ConstantLookupA(getHeight(), 1) };
    }

    /** The colour matrix of the camera. */
    public boolean hasValues() {
        return has(TAG_50721);
    }

    @Nonnull
    public ConstantLookupA[] getValues() {
        return getFractions(TAG_50721);
    }

    /** The neutral white of the shot, in camera coordinates (AsShotNeutral). */
    public boolean hasAsShotNeutral() {
        return has(TAG_50728);
    }

    @Nonnull
    public Number[] getAsShotNeutral() {
        return getNumbers(TAG_50728);
    }

    // ---- sizes that the Exif directory gives

    public int getPixelWidth() {
        return getTag40962Int();
    }

    public int getPixelHeight() {
        return getTag40963Int();
    }

    /** The bits of a pixel of the compressed raster (CompressedBitsPerPixel). */
    @Nonnull
    public Number getCompressedBitsPerPixel() {
        return getNumbers(TAG_37122)[0];
    }

    // ---- directories below this one

    public boolean hasExifIfd() {
        return has(TAG_34665);
    }

    public long getExifOffset() {
        return getInt(TAG_34665) & 0xffffffffL;
    }

    public boolean hasGpsIfd() {
        return has(TAG_34853);
    }

    public long getGpsOffset() {
        return getInt(TAG_34853) & 0xffffffffL;
    }

    public boolean hasInterop() {
        return has(TAG_40965);
    }

    public long getInteropOffset() {
        return getInt(TAG_40965) & 0xffffffffL;
    }

    /** Whether the directory holds a maker note, the directory of the camera's own tags. */
    public boolean hasThumbnail() {
        return has(TAG_37500);
    }

    /** Where the maker note stands in the stream. */
    public int getMakerNoteOffset() {
        return (int) getValueOffset(TAG_37500);
    }

    /** Whether the directory points at a sub-IFD (the SubIFDs tag). */
    public boolean hasSubDirectory() {
        return has(TAG_330);
    }

    public boolean hasExtraDirectories() {
        return getInts(TAG_330).length > 1;
    }

    public int getSubOffset() {
        return getInts(TAG_330)[0];
    }

    // ---- JPEG thumbnail

    public boolean hasThumbnailOffset() {
        return has(TAG_513);
    }

    public boolean hasThumbnailLength() {
        return has(TAG_514);
    }

    public int getThumbnailOffset() {
        return getInt(TAG_513);
    }

    public int getThumbnailLength() {
        return getInt(TAG_514);
    }

    /** The JPEG thumbnail that this directory points at, to be read from the stream. */
    @Nonnull
    public ImageLoader readFrom(@Nonnull ExtendedImageInputStream stream) throws IOException {
        return new ImageLoader(stream, getThumbnailOffset(), getThumbnailLength());
    }
}
