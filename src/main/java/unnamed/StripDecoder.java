/*
 * Base for TIFF strip decoders that fill a BufferedImage; subclasses implement fillImage.
 * decompress expands data according to its compression code, readBits reads one sample per channel
 * scaled to 8 bits, and applyPredictor undoes horizontal differencing. predictorState carries the
 * previous pixel between calls, so a row's pixels must be passed in order with x starting at 0.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

public abstract class StripDecoder implements BitReader2 {
    public final ImageEncoder source;
    public final int[] bitsPerSample;
    private int blockCount = 0;
    public final int sampleCount;
    public final int predictorType;
    public final int[] predictorState;

    public StripDecoder(ImageEncoder source, int[] bitsPerSample, int predictorType, int sampleCount) {
        this.source = source;
        this.bitsPerSample = bitsPerSample;
        this.sampleCount = sampleCount;
        this.predictorType = predictorType;
        this.predictorState = new int[sampleCount];
    }

    public abstract void fillImage(BufferedImage image) throws ValidationException, IOException;

    public int[] applyPredictor(int[] values, int x) {
        if (this.predictorType == 2) {
            for (int i = 0; i < values.length; ++i) {
                if (x > 0) {
                    // At x = 0 the value only seeds the state. After that each value adds the
                    // previous pixel modulo 256, because + binds tighter than &: previous 250 plus
                    // delta 10 gives 260 & 255 = 4.
                    values[i] = 255 & values[i] + this.predictorState[i];
                }
                this.predictorState[i] = values[i];
            }
        }
        return values;
    }

    public int[] readBits(BitInputStream2 bits) throws ValidationException, IOException {
        int[] sample = new int[this.bitsPerSample.length];

        for (int i = 0; i < this.bitsPerSample.length; ++i) {
            int requiredBits = this.bitsPerSample[i];
            int value = bits.readBits(requiredBits);
            // Samples narrower than 8 bits are shifted up, and when their lowest bit is 1 the
            // vacated bits are filled with ones: 4-bit 11 becomes 191 and 10 becomes 160. Wider
            // samples keep their top 8 bits, so 16-bit 0xABCD becomes 0xAB.
            if (requiredBits < 8) {
                int terminalBit = value & 1;
                value <<= 8 - requiredBits;
                if (terminalBit > 0) {
                    value |= (1 << 8 - requiredBits) - 1;
                }
            } else if (requiredBits > 8) {
                value >>= requiredBits - 8;
            }
            sample[i] = value;
        }
        return sample;
    }

    public byte[] decompress(byte[] data, int comp, int uncompSize) throws ValidationException, IOException {
        switch(comp) {
            // Code 1 means uncompressed and returns the input array itself, 5 is LZW and 32773 is
            // PackBits. Code 2 and any unknown code raise ValidationException.
            case 1:
                return data;
            case 2:
                throw new ValidationException(com.drew.lang.prn.j("") + comp);
            case 5:
                InputStream input = new ByteArrayInputStream(data);
                LzwDecoder lzw = new LzwDecoder(8, 77);
                lzw.enableEarlyChange();
                return lzw.decode(input, uncompSize);
            case 32773:
                byte[] uncompressed = (new PackBitsCodec()).decode(data, uncompSize);
                ++this.blockCount;
                return uncompressed;
            default:
                throw new ValidationException(com.drew.imaging.raf.Con.j("") + comp);
        }
    }
}
