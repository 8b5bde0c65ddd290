/*
 * Decodes block-coded samples into a three-band 16-bit raster. readBlank needs setOffset and
 * setComponent called first. It seeks past a fixed header and, for each band of eight rows,
 * decodes 8x8 coefficient blocks with the component's two tables and sums them into running
 * predictors. When an extra-bit area is present, it merges two low bits per sample. It then writes
 * each sample into the band that channelMap picks by row and column parity, and reports progress
 * once per band.
 */
package unnamed;

import java.awt.image.DataBufferUShort;
import java.awt.image.WritableRaster;
import java.io.IOException;

import javax.imageio.stream.ImageInputStream;

public class LosslessJpegDecoder extends RasterDecoder {
    /**
     * Both start at -1 so that, with assertions enabled, readBlank's assertions catch a decoder
     * used before setComponent and setOffset.
     */
    private int component = -1;
    private int offset = -1;
    /** The lossless JPEG predictor (1: the sample to the left) and the point transform of the samples. */
    private int predictor = 1;
    private int pointTransform = 0;

    private static final String CLASS_NAME5 = LosslessJpegDecoder.class.getName();

    private static final LoggerWrapper LOG3 = LoggerWrapper.getLogger(CLASS_NAME5);

    private final static int BLOCK_SIZE = 8;
    private final static int BLOCK_HEIGHT = 8;
    private final static int HEADER_SIZE = 48 - 22;

    private static final short[][] DC_CODES = new short[][] {
    };

    private static final short[][] AC_CODES = new short[][] {
    };

    // Per component: DC table first, AC table second
    private static final AttrNameDecoder[][] TABLES;

    static {
        // One entry per DC_CODES row, pairing the DC table at index 0 with the AC table at index
        // 1; AC_CODES must be at least as long.
        TABLES = new AttrNameDecoder[DC_CODES.length][];

        for (int i = 0; i < TABLES.length; i++) {
            TABLES[i] = new AttrNameDecoder[2];
            TABLES[i][0] = AttrNameDecoder.create(DC_CODES[i]);
            TABLES[i][1] = AttrNameDecoder.create(AC_CODES[i]);
        }
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    @Override
    public void readBlank(final ExtendedImageInputStream pInput, final WritableRaster pDest, final AbstractImageReader pSource)
            throws IOException {
        assert offset >= 0 : ReflectUtil.j("");
        assert component >= 0 : jj2000.j2k.util.prn.j("");
        DataBufferUShort buffer = ((DataBufferUShort) pDest.getDataBuffer());
        short[] data = buffer.getData();
        int stride = pDest.getWidth();
        int height = pDest.getHeight();
        int bands = 3;
        int scanline = stride * bands;
        pInput.setRange(-1, 0);
        int start = offset + HEADER_SIZE;
        int pos = start;
        boolean tryHack = containsMarker(pInput, pos);
        if (tryHack) {
            // With the extra-bit area present, coefficient data starts after it at one byte per
            // four samples; a 640 by 480 raster skips 76800 bytes.
            pos += stride * height / 4;
            pInput.setStrict(true);
        }
        // Needed because containsMarker seeks to zero and reads, leaving the stream elsewhere.
        pInput.seek(pos);
        AttrNameDecoder[] tables = TABLES[component];
        LOG3.debug(ReflectUtil.j(""), component, start, pos);
        LOG3.debug(jj2000.j2k.util.prn.j(""), tables[0]);
        LOG3.debug(ReflectUtil.j(""), tables[1]);
        int[] block = new int[BLOCK_SIZE * BLOCK_SIZE];
        short[] rowBuffer = new short[stride * BLOCK_SIZE];
        int pred[] = new int[2]; // Predictors, alternating by coefficient index
        int dc = 0;
        int count = 0;

        for (int y = 0; y < height; y += BLOCK_HEIGHT) {
            // Read row of blocks
            for (int bx = 0; bx < stride / BLOCK_SIZE; bx++) {
                readBlock(pInput, block, tables);

                // The first coefficient is a delta against the previous block
                block[0] += dc;
                dc = block[0];

                for (int i = 0; i < block.length; i++) {
                    // Predictors reset at the start of each row
                    if (count++ % stride == 0) {
                        pred[0] = pred[1] = 0x200;
                    }

                    rowBuffer[bx * block.length + i] = (short) (pred[i & 1] += block[i]);
                }
            }

            if (tryHack) {
                // Read and parse extra rows
                applyCorrections(pInput, stride, rowBuffer, y);
            }

            // Interleave pixel data
            for (int yy = y; yy < Math.min(y + BLOCK_HEIGHT, height); yy++) {
                int offset = yy * scanline;

                for (int x = 0; x < stride; x++) {
                    // Row and column parity give a position 0 to 3 (odd row, even column gives 2),
                    // which channelMap turns into a band.
                    int b = ((yy & 1) * 2 + (x & 1)); // 0, 1, 2, 3

                    data[offset + channelMap[b]] = rowBuffer[(yy - y) * stride + x];

                    offset += bands;
                }
            }

            // Report progress
            pSource.processImageProgress(y * 100f / height);
        }
    }

    /**
     * Reads the first 16384 bytes from the stream start, so a shorter stream makes readFully throw
     * EOFException.
     */
    private static boolean containsMarker(ImageInputStream pStream, int pPos) throws IOException {
        byte[] buf = new byte[16384];

        boolean nonMarker = true;
        pStream.seek(0);
        pStream.readFully(buf);

        for (int i = pPos; i < buf.length - 1; i++) {
            if (buf[i] == 0xFF) { // A marker
                if (buf[i + 1] != 0) { // Not a stuffed marker => Marker
                    return true;
                }
                nonMarker = false;
            }
        }
        return nonMarker;
    }

    private void applyCorrections(ImageInputStream input, int width, short[] rowBuffer, int y) throws IOException {
        input.mark();
        // The band at y=8 of width 640 starts 1280 bytes after the header; mark and reset restore
        // the coefficient position afterwards.
        input.seek(HEADER_SIZE + y * width / 4);

        int rowIndex = 0;

        // Each byte gives two low bits to four samples, lowest bits first, after shifting each
        // sample left by two; width*2 bytes cover the 8*width samples of a band.
        for (int row = 0; row < width * 2; row++) {
            byte rowNo = input.readByte();

            for (int leftShift = 0; leftShift < 8; leftShift += 2) {
                int val = (rowBuffer[rowIndex] << 2) + ((rowNo >> leftShift) & 0x3);
                if (width == 2672 && val < 0x200) {
                    val += 2;
                }
                rowBuffer[rowIndex] = (short) val;
                rowIndex++;
            }
        }

        input.reset();
    }

    public LosslessJpegDecoder() {
    }

    public static LosslessJpegDecoder fromName(String name) {
        if (!name.startsWith(jj2000.j2k.util.prn.j("")) && !name.startsWith(ReflectUtil.j(""))) {
            throw new IllegalArgumentException(jj2000.j2k.util.prn.j("") + name);
        }
        return new LosslessJpegDecoder();
    }

    public void setPredictor(int predictor) {
        this.predictor = predictor;
    }

    public void setPointTransform(int pointTransform) {
        this.pointTransform = pointTransform;
    }

    public void setComponent(int component) {
        this.component = component;
    }

    @Override
    public boolean usesSingleBlock() {
        return true;
    }

    /**
     * Index 0 uses the DC table and later indices the AC table. A code's high nibble skips
     * positions and its low nibble is the bit count of the value read next: code 0x35 at i=1 moves
     * to i=4 and reads 5 bits. After the first entry, code 0 ends the block, 0xFF is skipped, and
     * values past 64 are read but dropped.
     */
    private void readBlock(ExtendedImageInputStream input, int[] block, AttrNameDecoder[] tables) throws IOException {
        for (int i = 0; i < block.length; i++) {
            block[i] = 0;
        }

        for (int i = 0; i < block.length; i++) {
            int index = i == 0 ? 0 : 1;
            AttrNameDecoder huffman = tables[index];
            int code = huffman.readCode(input);
            if (code == 0 && i != 0) {
                break;
            }
            if (code == 0xFF) {
                continue;
            }
            i += code >> 4;
            int size = code & 0xF;
            if (size > 0) {
                int cc = huffman.readBits(input, size);
                if (i < block.length) {
                    block[i] = cc;
                }
            }
        }
    }
}
