/*
 * Reads 8-bit grayscale samples, either from whitespace tokens or from raw stream bytes, and
 * widens each one into an opaque ARGB int. Both readSample variants use the same packing: the low
 * eight bits of the value fill the red, green and blue bytes, and alpha is set to 0xff.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class Int32Reader extends RasterReader {

    private final int segmentCount;

    public String getFormatName() {
        return GrowableByteBuffer.decryptString("");
    }

    public String getDescription() {
        return Result4.decode("");
    }

    public int getSampleCount() {
        return 2;
    }

    public Setting createDecoder() {
        return Setting.OPTION_M;

    }

    public int getChannelCount() {
        return 1;
    }

    public int getSampleSize() {
        return 8;

    }

    public Int32Reader(int maxWidth, int maxHeight, boolean whatever, int truth) {
        super(maxWidth, maxHeight, whatever);
        this.segmentCount = truth;
    }

    public int readSample(TokenReader inInputStream) throws IOException {
        // Only the low byte of the parsed number is kept, so a token of "200" gives 0xFFC8C8C8 and
        // "456" wraps to 456 & 0xff = 200 with the same result.
        int b = Integer.parseInt(inInputStream.readToken());

        // opaque alpha, gray value copied into all three color channels
        int pixelValue =
                (0xff		  << 24) |
                        ((0xff & b)   << (1 * 16)) |
                        ((0xff & b) << (1 * 8))	 |
                        ((0xff & b) << (1 * 0));

        return pixelValue;
    }

    public int readSample(InputStream inInputStream) throws IOException {
        int b = inInputStream.read();

        // InputStream.read returns -1 at end of stream, so running out of data fails here instead
        // of producing a pixel.
        if (b < 0)
            throw new IOException(Result4.decode(""));

        // A byte of 0x80 packs to 0xFF808080.
        int pixelValue =
                (0xff		  << 24) |
                        ((0xff & b)   << (1 * 16)) |
                        ((0xff & b) << (1 * 8))	 |
                        ((0xff & b) << (1 * 0));

        return pixelValue;

    }

}
