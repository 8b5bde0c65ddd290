package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The contents of a SOF (Start of Frame) segment.
 *
 */
public class SofSegment extends TagDescriptor {
    /** The bit precision of this image */
    public final int precision;
    /** The bit depth of this image */
    public final int bitDepth;
    /** Width of the image, in pixels */
    public final int width;
    /** Height of the image, in pixels */
    public final int height;

    /**
     * Constructs a new SofSegment from data in the given InputStream.
     *
     * @param packetType the type of start packet
     * @param dataLength the length of this data packet
     * @param is the byte stream containing the data of this marker segment
     * @throws ValidationException if a validation exception occurred while reading this packet from input
     * @throws IOException if an IOException occurred while reading from the input stream
     */
    public SofSegment(final int packetType, final int dataLength, final InputStream is) throws ValidationException, IOException {
        super(packetType, dataLength);

        if (isVerbose()) {
            System.out.println(
                    StringRegistry.unscramble("") + dataLength
            );
        }

        precision = readByte(Labels.decodeString(""), is,StringRegistry.unscramble(""));
        width = read2Bytes(Labels.decodeString(""), is,StringRegistry.unscramble(""));
        height = read2Bytes(Labels.decodeString(""), is,StringRegistry.unscramble(""));

        bitDepth = readByte(Labels.decodeString(""), is,StringRegistry.unscramble(""));

        // Skip the rest of the segment after the six bytes read above
        int bytesToSkip = dataLength - 6;

        skipBytes(is, bytesToSkip, Labels.decodeString(""));

        if (isVerbose()) {
            System.out.println(""
            );
        }
    }

    /**
     * Constructs a new SofSegment. This variant takes the raw bytes of the
     * segment as input.
     *
     * @param packetType the type of pay load
     * @param packetData the raw pay load data bytes
     * @throws ValidationException if the data within the pay load is invalid
     * @throws IOException if an IOException occurs while reading
     */
    public SofSegment(final int packetType, final byte[] packetData) throws ValidationException, IOException {
        this(packetType, packetData.length, new ByteArrayInputStream(packetData));
    }

    public String getTagName() {
        return StringRegistry.unscramble("")
                + (tagType - 0xffc0) + Labels.decodeString("") + getDescription() + StringRegistry.unscramble("")
                ;
    }
}
