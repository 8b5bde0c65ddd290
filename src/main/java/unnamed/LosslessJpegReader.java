/*
 * Reads the markers of a lossless JPEG stream up to the start of scan. It records the frame size,
 * the sample precision, the Huffman tables and the table chosen for each component, then decodes
 * entropy-coded data one row at a time into a reused sample array. readMarkers must run first,
 * because it allocates samples and predictors and fills the per-component tables that
 * decodeSamples reads. Each decoded value is a difference added to a prediction.
 */
package unnamed;

import java.io.IOException;

import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;
import javax.imageio.stream.ImageInputStream;

public class LosslessJpegReader
{

    private static final String className = LosslessJpegReader.class.getName();

    private static final LoggerWrapper LOG = LoggerWrapper.getLogger(className);

    private static final int MAX_BYTE = 255;

    private static final int MAX_SHORT = 65535;


    @Nonnegative
    private int width;

    @Nonnegative
    private int height;

    @Nonnegative
    private int componentCount;

    /**
     * One running predictor per component, seeded by SOF3 with half the sample range and updated
     * by each row's first sample, so it carries over between decodeSamples calls.
     */
    private int[] predictors;

    @Nonnegative
    private int sampleCount;

    /**
     * Holds one row of width * componentCount interleaved samples; decodeSamples overwrites and
     * returns this same array on every call.
     */
    private short[] samples;

    private AttrNameDecoder[] huffmanTables;

    @Nonnegative
    private int precision;

    @Nonnull
    public short[] decodeSamples(@Nonnull ExtendedImageInputStream in) throws IOException
    {
        // Component j is decoded with table j, as the SOS handling in readMarkers arranges.
        if (huffmanTables == null || huffmanTables.length < componentCount)
        {
            throw new IOException("Missing Huffman tables for " + componentCount + " components");
        }
        int s = 0;
        for (int i = 0; i < width; i++)
        {
            for (int j = 0; j < componentCount; j++)
            {
                AttrNameDecoder table = huffmanTables[j];
                int category = table.readCategory(in);
                int difference = table.readDifference(in, category);
                // The first column adds the difference to the component's predictor and stores the
                // sum. Later columns add it to the same component's sample one pixel left,
                // componentCount slots back, so with 3 components samples[7] builds on samples[4].
                // The short cast keeps the low 16 bits.
                samples[s] = (short)
                        (i == 0 ? predictors[j] += difference : samples[s - componentCount] + difference);
                s++;
            }
        }
        return samples;
    }

    public void readMarkers(@Nonnull ImageInputStream in) throws IOException
    {
        // The stream must start with the SOI marker; anything else throws.
        short marker = in.readShort();
        // SOI
        if (marker != (short) 0xFFD8)
        {
            throw new RuntimeException(com.drew.lang.Prn.j("") + Integer.toHexString(marker & 0xffff));
        }
        AttrNameDecoder[] huffmanTables = new AttrNameDecoder[4];
        while (true)
        {
            marker = in.readShort();
            // The length field counts its own two bytes, so 2 is subtracted to get the payload
            // size.
            int length = in.readShort() - 2;
            LOG.trace(PixelizeOp.j(""),
                    marker & 0xffff, length);
            // Only values above 0xFF00 with a payload of 0 to 255 bytes are accepted. A longer
            // segment, or a length read as a negative short, throws.
            if ((marker & 0xffff) > 0xff00 && length >= 0 && length <= MAX_BYTE)
            {
                switch (marker)
                {
                    case (short) 0xFFC3: // SOF3
                        precision = in.readByte() & 0xff;
                        height = in.readShort() & 0xffff;
                        width = in.readShort() & 0xffff;
                        componentCount = in.readByte() & 0xff;
                        sampleCount = width * componentCount;
                        // skip other sample info
                        in.skipBytes(length - 6);
                        samples = new short[sampleCount];
                        predictors = new int[componentCount];
                        for (int i = 0; i < componentCount; i++)
                        {
                            // Half the sample range; for example, precision 12 gives 1 << 11 =
                            // 2048.
                            predictors[i] = 1 << (precision - 1);
                        }
                        LOG.log(PixelizeOp.j(""),
                                precision, height, sampleCount, componentCount);
                        break;
                    case (short) 0xFFC4: // DHT
                        byte[] huffmanSegment = new byte[length];
                        in.readFully(huffmanSegment);
                        // One segment may define several tables; parsing goes on while bytes
                        // remain and the next destination byte is below 4.
                        for (int i = 0; i < length && huffmanSegment[i] < 4; )
                        {
                            int destination = huffmanSegment[i++];
                            if (destination < 0 || i + 16 > length)
                            {
                                throw new IOException("Invalid Huffman table definition");
                            }
                            // The table length is the 16 count bytes plus the sum of those counts,
                            // that is, the symbol bytes that follow. Copying starts at the first
                            // count byte, so fromBytes gets the counts and symbols together.
                            int bitsSum = 16;
                            for (int j = i; j < i + 16; j++)
                            {
                                bitsSum += huffmanSegment[j];
                            }
                            if (bitsSum < 16 || bitsSum > length - i)
                            {
                                throw new IOException("Invalid Huffman table length");
                            }
                            byte[] table = new byte[bitsSum];
                            System.arraycopy(huffmanSegment, i, table, 0, table.length);
                            huffmanTables[destination] = AttrNameDecoder.fromBytes(table, 0);
                            i += table.length;
                            LOG.log(com.drew.lang.Prn.j(""),
                                    destination, huffmanTables[destination]);
                        }
                        break;
                    case (short) 0xFFDA: // SOS
                        // This local shadows the field set by SOF3, and the scan header's count
                        // sizes the per-component table array.
                        int componentCount = in.readUnsignedByte();
                        this.huffmanTables = new AttrNameDecoder[componentCount];
                        for (int i = 0; i < componentCount; i++)
                        {
                            int componentId = in.readUnsignedByte();
                            int tableSelectors = in.readUnsignedByte();
                            int dcTableSelector = (tableSelectors >> 4);
                            int acTableSelector = (tableSelectors & 0x000f);
                            // Component ids are 1-based positions up to the scan's component
                            // count, and the high nibble selects one of the tables read from DHT;
                            // the low nibble is only logged.
                            if (componentId < 1 || componentId > componentCount
                                    || dcTableSelector >= huffmanTables.length)
                            {
                                throw new IOException("Invalid scan component " + componentId
                                        + " with table " + dcTableSelector);
                            }
                            LOG.log(PixelizeOp.j(""),
                                    componentId, dcTableSelector, acTableSelector);
                            this.huffmanTables[componentId - 1] = huffmanTables[dcTableSelector];
                        }
                        // skip the rest of the scan header
                        in.skipBytes(3);
                        // Leaves the stream at the entropy-coded data that decodeSamples reads
                        // next.
                        return;
                    default:
                        in.skipBytes(length);
                }
            } else
            {
                throw new RuntimeException(com.drew.lang.Prn.j("") + Integer.toHexString(marker & 0xffff));
            }
        }
    }
}
