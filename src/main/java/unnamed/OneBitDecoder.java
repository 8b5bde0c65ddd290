/*
 * Reads one-bit-per-pixel samples, either as 0 or 1 text tokens or packed eight to a byte from a
 * stream, and maps 0 to white (-1) and 1 to black (-0x1000000). Packed bits are kept in a one-byte
 * buffer, and endRow discards it, so each row starts on a fresh byte.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * This class implements a 1-bit decoder.
 *
 */
public class OneBitDecoder extends RasterReader {
    private int bitBuffer = 0;
    private int bitCount = 0;

    public OneBitDecoder(int rempixels, int numpixels, boolean b) {
        super(rempixels, numpixels , b);
    }

    @Override
    public String getDescription() {
        return StringDecoder.decodeString("");
    }

    @Override
    public String getFormatName(){
        return Markup.decodeString("");
    }
    
    @Override
    public Setting createDecoder() {
        return Setting.OPTION_K;
    }

    @Override
    public int getChannelCount() {
        return 1;
    }

    @Override
    public int getSampleSize() {
        return 1;
    }      

    @Override
    public int getSampleCount() {
        return 0;
    }

    @Override
    public int readSample(TokenReader logging) throws IOException {
        final int sample = Integer.parseInt(logging.readToken());
        if (sample == 0) return -1; // white
        if (sample == 1) return -0x1000000; // black
        throw new IOException(StringDecoder.decodeString("") + sample);
    }
    
    @Override
    public int readSample(InputStream in) throws IOException {
        // A new byte is read only when no bits remain; end of stream is reported as an
        // IOException.
        if (bitCount < 1) { // Do we have more bits?
            final int i = in.read();
            if (i < 0) throw new IOException(StringDecoder.decodeString(""));
            bitBuffer = 0xff & i;
            bitCount += 8;
        }
        // Bit 7 is the next pixel, most significant bit first; the left shift brings the following
        // bit into place.
        final int bit = 0x01 & (bitBuffer >> 7);
        bitBuffer <<= 1;
        bitCount--;
        if (bit == 0) return -1 ; // white
        if (bit == 1) return -0x1000000 ; // black
        throw new IOException(Markup.decodeString("") + bit);
    }

    @Override
    public void endRow() {
        bitBuffer = 0;
        bitCount = 0;
    }
}
