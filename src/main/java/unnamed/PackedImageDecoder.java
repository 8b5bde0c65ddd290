/*
 * Decodes a run-length encoded indexed image into the raster's data buffer, reading byte pairs
 * through the scrambler. A nonzero first byte repeats the pixels packed in the second byte that
 * many times. A zero first byte makes the second an escape code: end of line, end of tile, a
 * position jump, or a literal run. Rows are written from the bottom up, starting at row
 * paddingLeft - 1. Pixel depth comes from tileIndexX: 8 gives one index per byte, 4 gives two, and
 * any other value raises ValidationException.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.awt.image.DataBuffer;
import java.io.IOException;

public class PackedImageDecoder extends AbstractImageDecoder {
    //--- Public methods ------------------------------------------------------------------------

    public void decode(BufferedImage image) throws ValidationException, IOException {
        DataBuffer pixels = image.getRaster().getDataBuffer();

        // Fill image
        int index = 0;
        int idx = 0;
        // ci is passed to writeRun as the row-width bound and h as the row count.
        int ci = context.bandCount;
        int h = context.paddingLeft;
        // Starts on the last row; every line end or position jump moves y0 toward 0.
        int y0 = h - 1;
        int n;
        int p;
        boolean finished = false;

        while (!finished) {
            index++;
            n = 0xff & scrambler.readByte(Text.decode("") + idx + "" + y0 + LzwEncoder.decode(""),
                    input, Text.decode(""));
            p = 0xff & scrambler.readByte(LzwEncoder.decode("") + idx + "" + y0 +
                    Text.decode(""), input, LzwEncoder.decode(""));

            if (n == 0) {
                switch (p) {
                    case 0: // End of horizontal line
                        idx = 0;
                        y0 -= 1;
                        break;

                    case 1: // End of tile
                        finished = true;
                        break;

                    // Advances x by one unsigned byte and moves y0 up by another, since rows run
                    // bottom-up.
                    case 2: // Position x,y
                        idx += 0xff & scrambler.readByte(Text.decode(""), input, LzwEncoder.decode(""));
                        y0 -= 0xff & scrambler.readByte(Text.decode(""), input, LzwEncoder.decode(""));
                        break;

                    default: // Absolute mode

                        int pixelsPerByte = getPixelsPerByte();

                        // Bytes needed for p pixels, rounded up and then padded to an even count.
                        // Example: 4-bit pixels with p = 5 give 2, plus 1 for the remainder,
                        // making 3, padded to 4 bytes read.
                        int actualPixelsCount = p / pixelsPerByte;

                        if (p % pixelsPerByte > 0)
                            actualPixelsCount++;

                        if ((actualPixelsCount % 2) != 0)
                            actualPixelsCount++;

                        byte rawData[] = scrambler.readBytes(Text.decode(""), actualPixelsCount, input,
                                LzwEncoder.decode(""));

                        int restPixels = p;
                        int count = 0;
                        int cnt;

                        // Each raw byte gives at most pixelsPerByte pixels; the last byte may give
                        // fewer when p is odd.
                        while (restPixels > 0) {
                            // One rawData byte may contain more pixels
                            int sld[] = unpackByte(0xff & rawData[count]);

                            cnt = Math.min(restPixels, pixelsPerByte);
                            int written = writeRun(sld, cnt, idx, y0, ci, h, pixels, image);

                            idx += written;
                            restPixels -= written;
                            count++;
                        }
                        break;
                }

            } else {
                // Encoded run: the pixels packed in p repeat across n pixels, alternating for
                // 4-bit data, e.g. p = 0x12 and n = 5 give 1, 2, 1, 2, 1.
                int sld[] = unpackByte(p);

                idx += writeRun(sld, n, idx, y0, ci, h, pixels, image);
            }
        }
    }

    //--- Private methods -----------------------------------------------------------------------

    private int getPixelsPerByte() throws ValidationException, IOException {
        int result;

        if (context.tileIndexX == 8)
            result = 1;
        else if (context.tileIndexX == 4)
            result = 2;
        else
            throw new ValidationException(Text.decode("") + context.tileIndexX);

        return result;
    }

    /**
     * Writes cnt pixels from x0 along row y0, cycling through sld. Out-of-bounds pixels are
     * printed and skipped but still counted, so the caller's x always advances by cnt.
     */
    private int writeRun(int sld[], int cnt, int x0, int y0, int w, int h,
                         DataBuffer pixels, BufferedImage image)
            throws ValidationException {
        int c = 0;

        for (int i = 0; i < cnt; i++) {
            if (x0 >= 0 && x0 < w && y0 >= 0 && y0 < h) {
                int ci = sld[i % sld.length];
                // The element index uses bandCount as the row stride.
                pixels.setElem(y0 * context.bandCount + x0, ci);
            } else {
                System.out.println(Text.decode("") + x0 + "" + y0 + LzwEncoder.decode(""));
            }
            x0++;
            c++;
        }
        return c;
    }

    //--- Constructors --------------------------------------------------------------------------

    public PackedImageDecoder(TileParams context, byte jpegTables[], byte[] scrambleData) {
        super(context, jpegTables, scrambleData);
    }

    /**
     * Splits one byte into palette entries through colorAt; for 4-bit data the high nibble comes
     * first.
     */
    private int[] unpackByte(int p) throws ValidationException, IOException {
        int sld[];

        if (context.tileIndexX == 8) { // one pixel/byte
            sld = new int[1];
            sld[0] = colorAt(p);
        } else if (context.tileIndexX == 4) { // two pixels/byte
            sld = new int[2];

            int p1 = p >> 4;
            int p2 = p & 0x0f;

            sld[0] = colorAt(p1);
            sld[1] = colorAt(p2);
        } else {
            throw new ValidationException(LzwEncoder.decode("") + context.tileIndexX);
        }

        return sld;
    }
}
