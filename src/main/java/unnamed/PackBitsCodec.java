/*
 * Run-length codes byte arrays in the PackBits layout. A header from 0 to 127 is followed by
 * header+1 literal bytes, and a header from -1 to -127 is followed by one byte repeated 1-header
 * times, so each block covers at most 128 bytes. encode chooses between literal and repeat blocks
 * by finding adjacent equal bytes with findRepeatEnd and countRun, and decode expands blocks until
 * an expected byte count is reached. Two static helpers turn an Object into a String.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class PackBitsCodec {
    /**
     * Returns the index of the first byte of the first pair of equal adjacent bytes at or after
     * startIndex, or -1 if there is none; for {1,2,3,3} from 0 it returns 2.
     */
    private int findRepeatEnd(byte[] data, int startIndex) {
        if (startIndex >= data.length) {
            return -1;
        } else {
            byte previous = data[startIndex];

            for (int k = startIndex + 1; k < data.length; ++k) {
                byte current = data[k];
                if (current == previous) {
                    return k - 1;
                }
                previous = current;
            }

            return -1;
        }
    }

    public byte[] encode(byte[] data) throws IOException {
        // Sized at twice the input length.
        ByteOutputBuffer out = new ByteOutputBuffer(data.length * 2);
        int pos = 0;
        int blockCount = 0;

        while (pos < data.length) {
            ++blockCount;
            int runEnd = this.findRepeatEnd(data, pos);
            int count;
            // A run starts right here, so it is written as one repeat block of up to 128 bytes
            // with header 1-count: a run of 5 gives -4 and then the byte.
            if (runEnd == pos) {
                int runCount = this.countRun(data, runEnd);
                count = Math.min(runCount, 128);
                out.write(1 - count);
                out.write(data[pos]);
                pos += count;
            } else {
                int runLength = runEnd - pos;
                // A run of only two bytes next in line is folded into the literal, which then
                // reaches to the run after it: {1,2,2,3,4,4,4} becomes the literal block 3,1,2,2,3
                // and then the repeat block -2,4.
                if (runEnd > 0) {
                    int nextRunLength = this.countRun(data, runEnd);
                    if (nextRunLength < 3) {
                        int nextStart = pos + runLength + nextRunLength;
                        int nextEnd = this.findRepeatEnd(data, nextStart);
                        if (nextEnd != nextStart) {
                            runEnd = nextEnd;
                            runLength = nextEnd - pos;
                        }
                    }
                }

                // With no run ahead, the literal covers the rest of the input, still capped at 128
                // bytes per block.
                if (runEnd < 0) {
                    runLength = data.length - pos;
                }

                count = Math.min(runLength, 128);
                out.write(count - 1);

                for (int k = 0; k < count; ++k) {
                    out.write(data[pos]);
                    ++pos;
                }
            }
        }

        byte[] result = out.getBytes();
        return result;
    }

    /**
     * Expands blocks until at least expectedSize bytes are produced; a final block may go past
     * that count, and the result is not cut back to it.
     */
    public byte[] decode(byte[] data, int expectedSize) throws ValidationException, IOException {
        int written = 0;
        ByteArrayOutputStream out = new ByteArrayOutputStream();

        int index;
        for (index = 0; written < expectedSize; ) {
            // Running out of input before that count raises ValidationException carrying the
            // position and both counts.
            if (index >= data.length) {
                throw new ValidationException(CoefficientCache.decode("") + index + DiscreteAlphaIndexColorModel.j("")
                        + written + CoefficientCache.decode("") + expectedSize);
            }

            int header = data[index++];
            if (header >= 0 && header <= 127) {
                int count = header + 1;
                written += count;

                for (int k = 0; k < count; ++k) {
                    out.write(data[index++]);
                }
            } else if (header >= -127 && header <= -1) {
                int value = data[index++];
                int repeat = -header + 1;
                written += repeat;

                for (int k = 0; k < repeat; ++k) {
                    out.write(value);
                }
            } else if (header == -128) {
                throw new ValidationException(DiscreteAlphaIndexColorModel.j("") + header);
            }
        }

        byte[] bytes = out.toByteArray();
        return bytes;
    }

    /**
     * Returns the length of the run of equal bytes starting at startIndex, which is at least 1.
     */
    private int countRun(byte[] data, int startIndex) {
        byte value = data[startIndex];
        int end;
        for (end = startIndex + 1; end < data.length && data[end] == value; ++end) {
            ;
        }

        return end - startIndex;
    }

    public static String xorDecode(Object input) {
        String source = (String) input;
        int length = source.length();
        char[] chars = new char[length];
        int maskA = 1 ^ 5 << 4;
        int maskB = 3 ^ 2 << 2 ^ 4 << 4;
        int maskC = 1 ^ 3 << 2 ^ (5 ^ 2) << 4;

        // Walks from the end, alternating between the two masks
        int k;
        // Characters are taken in pairs from the end, so with an odd length index 0 also gets
        // maskC.
        for (k = length - 1; k >= 0; --k) {
            chars[k] = (char) (source.charAt(k) ^ maskC);
            if (--k < 0) {
                break;
            }

            chars[k] = (char) (source.charAt(k) ^ maskB);
        }

        return new String(chars);
    }

    /**
     * Returns its argument cast to String; any other type throws ClassCastException.
     */
    public static String decode(Object s) {
        return (String) s;
    }
}
