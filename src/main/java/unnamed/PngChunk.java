package unnamed;

/**
 * An ICC profile as {@link LicenseReader} reads it: its header fields and its tags.
 */
public class PngChunk extends LicenseValidator {
    public PngChunk(byte[] data, int interlaceMethod, int width, int sampleCount, int height, int compression,
            int chunkCount, int checksum, int colorType, int paletteSize, int signature, int magic, int bitDepth,
            int filterMethod, byte[] palette, LicenseSection[] children) {
        super(data, interlaceMethod, width, sampleCount, height, compression, chunkCount, checksum, colorType,
                paletteSize, signature, magic, bitDepth, filterMethod, palette, children);
    }
}
