package unnamed;

import java.io.IOException;

/**
 * One decoded scan line, read as pixels of {@code bitsPerPixel} bits, each of samples of {@code bitDepth}
 * bits (1, 2, 4, 8 or 16), most significant bit first.
 */
public class PixelRow {
    private final byte[] bytes;
    private final int bitsPerPixel;
    private final int bitDepth;

    public PixelRow(byte[] bytes, int bitsPerPixel, int bitDepth) {
        this.bytes = bytes;
        this.bitsPerPixel = bitsPerPixel;
        this.bitDepth = bitDepth;
    }

    /** The raw value of a sample, as it is stored. */
    public int getRawSample(int pixel, int sample) throws ValidationException, IOException {
        int bit = pixel * bitsPerPixel + sample * bitDepth;
        int index = bit / 8;
        switch (bitDepth) {
        case 1:
        case 2:
        case 4: {
            int shift = 8 - bitDepth - (bit % 8);
            return ((0xff & bytes[index]) >> shift) & ((1 << bitDepth) - 1);
        }
        case 8:
            return 0xff & bytes[index];
        case 16:
            return ((0xff & bytes[index]) << 8) | (0xff & bytes[index + 1]);
        }
        throw new ValidationException(String.valueOf(bitDepth));
    }

    /** The value of a sample, scaled to eight bits. */
    public int getSample(int pixel, int sample) throws ValidationException, IOException {
        int value = getRawSample(pixel, sample);
        switch (bitDepth) {
        case 1:
            return value * 255;
        case 2:
            return value * 85;
        case 4:
            return value * 17;
        case 16:
            return value >> 8;
        }
        return value;
    }
}
