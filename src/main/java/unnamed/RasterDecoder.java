/*
 * Decodes packed sample bits from an ExtendedImageInputStream into a three-band unsigned-short
 * raster. A caller sets width, height, bit depth, pass and the optional channel map, lookup table
 * and byte order through the setters, then calls readRaster, which builds the raster and hands off
 * to readImage or readBlank. readImage picks a reader by bit depth and by whether a channel map is
 * set: readEightBit fills all three bands of each pixel, while readSixteenBit and readWithLookup
 * write one sample per pixel into a band chosen by row and column parity. Row order, skips and
 * stream ranges come from overridable hooks, and every row loop reports progress to the
 * AbstractImageReader.
 */
package unnamed;

import java.awt.image.DataBuffer;
import java.awt.image.DataBufferUShort;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;
import java.io.IOException;
import java.nio.ByteOrder;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;

public class RasterDecoder {
    private static final LoggerWrapper LOG = LoggerWrapper.getLogger(RasterDecoder.class.getName());
    private int width;
    private int height;
    /**
     * Starts at -1, so the readRaster assertion on bitDepth fails until setBitDepth gives a
     * positive value.
     */
    public int bitDepth = -1;
    public int pass;
    /**
     * Four band indices from setChannelMap; null sends readImage to readEightBit, otherwise
     * indices 0..1 serve even rows and 2..3 odd rows.
     */
    public int[] channelMap;
    public int channelCount;
    public ByteOrder byteOrder;
    /**
     * When set, holds 65536 entries, one for every 16-bit value; readers replace each raw sample
     * with lookupTable[sample].
     */
    public int[] lookupTable;
    public int rowStep;
    public int subsample;
    public long streamPosition;
    public int sampleSize;
    public int colorMap[];
    public int[] tileOffsets;
    /**
     * Stays -1 until setRowIndex; seekBitRow divides it by height for 12-bit data.
     */
    public int rowIndex = -1;
    public static final int MODE_NONE = 0;
    public static final int MODE_SINGLE = 1;
    public static final int MODE_TWO = 2;

    public RasterDecoder() {
        // -1 is the value readRaster's assertion rejects, so setPass must run before reading.
        pass = -1;
    }

    @Nonnull
    public final WritableRaster createRaster() {
        // Type 1 is DataBuffer.TYPE_USHORT; every reader below casts the buffer to
        // DataBufferUShort and relies on this.
        int dataType = 1;
        int[] bandOffsets = getChannelOrder();
        int channelCount = bandOffsets.length;
        // Samples are interleaved, so one row spans width times bands entries: width 10 with three
        // bands gives 30.
        int scanlineStride = width * channelCount;
        WritableRaster raster = Raster.createInterleavedRaster(
                dataType, width, height, scanlineStride, channelCount, bandOffsets, null);
        return raster;
    }

    private static final String CLASS_NAME = RasterDecoder.class.getName();

    /**
     * Maps the y-th row read from the stream to its raster row; the identity here keeps stream
     * order, and a subclass can override it to reorder rows.
     */
    @Nonnegative
    public int getRowIndex(@Nonnegative int row, @Nonnegative int numRows) {
        return row;
    }

    public void setRowStep(@Nonnegative int rowStep) {
        this.rowStep = rowStep;
    }

    /**
     * Called before every pixel with the column index, and its result is passed to skipTo; this
     * default returns 0.
     */
    @Nonnegative
    public int getRowStart(@Nonnegative int subrowIndex) {
        return 0;
    }

    /**
     * Its result is passed to skipTo after every row; this default returns 0 for every row.
     */
    @Nonnegative
    public int getSkip(@Nonnegative int row, @Nonnegative int numRows) {
        return 0;
    }

    /**
     * Picks the arguments for stream.setRange: (-1, 0) when usesSingleBlock is true or no case
     * matches, (12, rowIndex / height) for 12-bit data whose rowIndex is a whole multiple of
     * height, and (16, width * size / 16) for 16-bit data.
     */
    public void seekBitRow(@Nonnull ExtendedImageInputStream stream, @Nonnull WritableRaster raster, @Nonnegative int bitOrder) {
        DataBufferUShort dbs = (DataBufferUShort) raster.getDataBuffer();
        // A USHORT buffer gives 16 here, so the 16-bit case passes width itself, e.g. 4000 for
        // width 4000.
        int size = DataBuffer.getDataTypeSize(dbs.getDataType());
        if (usesSingleBlock()) {
            stream.setRange(-1, 0);
        } else if (bitOrder == 12 && rowIndex % height == 0) {
            stream.setRange(12, rowIndex / height);
        } else if (bitOrder == 16) {
            stream.setRange(16, width * size / 16);
        } else {
            stream.setRange(-1, 0);
        }
    }

    public void setChannelCount(@Nonnegative int channelCount) {
        this.channelCount = channelCount;
    }

    public void setSubsample(@Nonnegative int count) {
        subsample = count;
    }

    public void setLookupTable(@CheckForNull int[] table) {
        LOG.debug(StringDecryptorA.decode(""), table == null ? 0 : table.length);
        if (table == null) {
            lookupTable = null;
        } else {
            // Always 65536 entries, so any sample of up to 16 bits indexes inside it; a source
            // table longer than that makes arraycopy throw.
            lookupTable = new int[65536];
            int length = table.length;
            System.arraycopy(table, 0, lookupTable, 0, length);

            // Entries past the given table repeat its last value
            for (int iLookup = length; iLookup < lookupTable.length; ++iLookup) {
                // Example: a 4096-entry table fills indices 4096..65535 with table[4095]; an empty
                // non-null table throws here because table[-1] is read.
                lookupTable[iLookup] = table[length - 1];
            }
        }

    }

    public void setBitDepth(@Nonnegative int bitRate) {
        bitDepth = bitRate;
    }

    @Nonnull
    public int[] getChannelOrder() {
        return new int[]{0, 1, 2};
    }

    public boolean usesSingleBlock() {
        return false;
    }

    public void setTileOffsets(@Nonnull int[] offsets) {
        this.tileOffsets = offsets;
    }

    public void setColorMap(@Nonnull int[] rgb) {
        colorMap = rgb;
    }

    public void setPass(int pass) {
        this.pass = pass;
    }

    public void readImage(@Nonnull ExtendedImageInputStream stream, @Nonnull WritableRaster raster, @Nonnull AbstractImageReader reader) throws IOException {
        // 16-bit data with a map reads whole words with optional byte swapping; other depths with
        // a map go through readWithLookup; without a map every depth reads three bands per pixel.
        if (bitDepth == 16) {
            if (channelMap != null) {
                readSixteenBit(stream, raster, reader);
            } else {
                readEightBit(stream, raster, reader);
            }
        } else if (channelMap != null) {
            readWithLookup(stream, raster, reader);
        } else {
            readEightBit(stream, raster, reader);
        }
    }

    /**
     * Does nothing here, so when usesSingleBlock is true readRaster returns the raster as created.
     */
    public void readBlank(@Nonnull ExtendedImageInputStream stream, @Nonnull WritableRaster raster, @Nonnull AbstractImageReader reader) throws IOException {
    }

    public void setSampleSize(@Nonnegative int x) {
        sampleSize = x;
    }

    public void setRowIndex(@Nonnegative int rowIndex) {
        this.rowIndex = rowIndex;
    }

    public void setByteOrder(@Nonnull ByteOrder order) {
        byteOrder = order;
    }

    public void setStreamPosition(@Nonnegative long position) {
        streamPosition = position;
    }

    public void setWidth(@Nonnegative int x) {
        width = x;
    }

    public void setHeight(@Nonnegative int y) {
        height = y;
    }

    public void setChannelMap(@Nonnull byte[] tenBitChanMap) {
        int bitCount = tenBitChanMap.length;
        // Only 4- or 8-byte maps are accepted; any other length throws IllegalArgumentException.
        if (bitCount != 4 && bitCount != 8) {
            throw new IllegalArgumentException(Binder.decode(""));
        } else {
            this.channelMap = new int[4];

            // An 8-byte map contributes only its bytes 4..7.
            int offset = bitCount == 4 ? 0 : 4;
            for (int i = 0; i < this.channelMap.length; ++i) {
                int challen;
                // Reduce the channel value into the range 0..3
                for (challen = tenBitChanMap[i + offset]; challen > 3; challen -= 3) {
                }

                // Repeated subtraction of 3 maps 5 to 2 and 7 to 4 and then 1; bytes are signed,
                // so values above 127 arrive negative and are kept unchanged.
                this.channelMap[i] = challen;
            }

        }
    }

    public final WritableRaster readRaster(@Nonnull ExtendedImageInputStream stream, @Nonnull AbstractImageReader reader) throws IOException {
        // Checked only with assertions enabled; together they require width, height, bit depth and
        // pass to be set first.
        assert width > 0 : Binder.decode("");
        assert height > 0 : StringDecryptorA.decode("");
        assert bitDepth > 0 : Binder.decode("");
        // When rowIndex is not positive this reads colorMap.length, so colorMap must then be set
        // or evaluating the check throws NullPointerException.
        assert rowIndex > 0 || colorMap.length > 0 : StringDecryptorA.decode("");
        assert pass != -1 : Binder.decode("");
        WritableRaster raster = createRaster();
        // usesSingleBlock is false in this class, so readImage runs unless a subclass overrides
        // it.
        if (usesSingleBlock()) {
            readBlank(stream, raster, reader);
        } else {
            readImage(stream, raster, reader);
        }

        return raster;
    }

    public void readSixteenBit(@Nonnull ExtendedImageInputStream stream, @Nonnull WritableRaster raster, @Nonnull AbstractImageReader reader) throws IOException {
        long startPos = stream.getStreamPosition();
        LOG.debug(Binder.decode(""), startPos, startPos, width, height, bitDepth);
        LOG.trace(StringDecryptorA.decode(""), channelMap[0], channelMap[1], channelMap[2], channelMap[3]);
        DataBufferUShort rasterBuffer = (DataBufferUShort) raster.getDataBuffer();
        short[] samples = rasterBuffer.getData();
        int columnCount = raster.getWidth();
        int rowCount = raster.getHeight();
        // Three interleaved bands per pixel, as in getChannelOrder; each pixel receives one sample
        // and its other two bands keep their initial value.
        int pixelStride = 3;
        int scanlineStride = columnCount * pixelStride;
        // These locals only hold the raster width and height as loop bounds.
        int bandOffset = columnCount;
        int channelCount = rowCount;
        seekBitRow(stream, raster, 16);
        // A null byteOrder is taken from the stream and kept in the field, so later calls reuse
        // it.
        if (byteOrder == null) {
            byteOrder = stream.getByteOrder();
        }

        LOG.trace(Binder.decode(""), byteOrder);
        boolean swap = byteOrder == ByteOrder.BIG_ENDIAN;

        for (int y = 0; y < channelCount; ++y) {
            int row = getRowIndex(y, channelCount);
            int offset = row * scanlineStride;
            // Even rows use channelMap[0..1] and odd rows channelMap[2..3]; column parity picks
            // within the pair, so row 1, column 0 writes band channelMap[2].
            int channelRowOffset = (row % 2) * 2;

            for (int x = 0; x < bandOffset; ++x) {
                int challen = x % 2;
                long bitWord = stream.readBits(16);
                int sample = (int) bitWord & '\uffff';
                if (swap) {
                    // Example: 0x1234 becomes 0x3412; the mask drops the bits shifted above 16.
                    sample = (sample >>> 8 | sample << 8) & '\uffff';
                }

                samples[offset + channelMap[challen + channelRowOffset]] = (short) sample;
                offset += pixelStride;
            }

            // Reported before the row counts as done: row 50 of 200 gives 25, and the last row
            // gives just under 100.
            float progress = 100.0F * (float) y / (float) channelCount;
            reader.processImageProgress(progress);
        }

        startPos = stream.getStreamPosition();
        LOG.debug(StringDecryptorA.decode(""), startPos, startPos);
    }

    public void readEightBit(@Nonnull ExtendedImageInputStream stream, @Nonnull WritableRaster raster, @Nonnull AbstractImageReader reader)
            throws IOException {
        LOG.debug(StringDecryptorA.decode(""), stream, raster, reader);
        DataBufferUShort rasterBuffer = (DataBufferUShort) raster.getDataBuffer();
        short[] samples = rasterBuffer.getData();
        int columnCount = raster.getWidth();
        int rowCount = raster.getHeight();
        int pixelStride = 3;
        int scanlineStride = columnCount * pixelStride;
        // Each of the three bands is read as bitDepth bits, so depth 12 consumes 36 bits per
        // pixel.
        seekBitRow(stream, raster, bitDepth);

        for (int iRow = 0; iRow < rowCount; ++iRow) {
            int dataRow = getRowIndex(iRow, rowCount);
            int offset = dataRow * scanlineStride;

            for (int iCol = 0; iCol < columnCount; ++iCol) {
                stream.skipTo(getRowStart(iCol));

                for (int bandIndex = 0; bandIndex < 3; ++bandIndex) {
                    long bitWord = stream.readBits(bitDepth);
                    int value = (int) bitWord;
                    if (lookupTable != null) {
                        // With a lookup table set, the raw value must stay below 65536, which
                        // holds for depths up to 16.
                        value = (int) lookupTable[value];
                    }

                    // The cast keeps the low 16 bits, which the unsigned buffer reads back as
                    // 0..65535.
                    samples[offset++] = (short) value;
                }
            }

            stream.skipTo(getSkip(iRow, rowCount));
            float progress = 100.0F * (float) iRow / (float) rowCount;
            reader.processImageProgress(progress);
        }

    }

    /**
     * Same row, skip and progress flow as readEightBit, but one bitDepth-bit sample per pixel,
     * mapped through lookupTable when set and never byte-swapped.
     */
    public void readWithLookup(@Nonnull ExtendedImageInputStream stream, @Nonnull WritableRaster raster, @Nonnull AbstractImageReader reader)
            throws IOException {
        LOG.debug(StringDecryptorA.decode(""), stream, raster, reader);
        LOG.trace(Binder.decode(""), channelMap[0], channelMap[1], channelMap[2], channelMap[3]);
        DataBufferUShort rasterBuffer = (DataBufferUShort) raster.getDataBuffer();
        short[] samples = rasterBuffer.getData();
        int columnCount = raster.getWidth();
        int rowCount = raster.getHeight();
        int pixelStride = 3;
        int scanlineStride = columnCount * pixelStride;
        int bandOffset = columnCount;
        int channelCount = rowCount;
        seekBitRow(stream, raster, bitDepth);

        for (int iRow = 0; iRow < channelCount; ++iRow) {
            int dataRow = getRowIndex(iRow, channelCount);
            int offset = dataRow * scanlineStride;
            int channelRowOffset = (dataRow % 2) * 2;

            for (int iCol = 0; iCol < bandOffset; ++iCol) {
                stream.skipTo(getRowStart(iCol));
                int challen = iCol % 2;
                long bitWord = stream.readBits(bitDepth);
                int value = (int) bitWord;
                if (lookupTable != null) {
                    value = lookupTable[value];
                }

                // Same 2x2 placement as readSixteenBit: the sample goes to band channelMap[column
                // parity + 2 * row parity] of the pixel at offset.
                samples[offset + channelMap[challen + channelRowOffset]] = (short) value;
                offset += pixelStride;
            }

            stream.skipTo(getSkip(iRow, channelCount));
            float progress = 100.0F * (float) iRow / (float) channelCount;
            reader.processImageProgress(progress);
        }

    }
}
