package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;

public class PrefixCodeReader
{

    private int bitBuffer = 0;
    private static final String className = PrefixCodeReader.class.getName();
    private boolean endOfData;
    private int bufferedBits = 0;

    private static final LoggerWrapper LOG = LoggerWrapper.getLogger(className);

    //fast lookup tables
    private final int[] lookupValues;
    private final byte[] lookupLengths;

    public PrefixCodeReader()
    {
        endOfData = false;

        lookupValues = new int[4096];
        lookupLengths = new byte[4096];

    }

    public void readTables(@Nonnull DataInputStream in) throws IOException
    {
        short[] codeBits = new short[13];
        short[] codeStarts = new short[13];

        // First read starting codes
        for (int i = 0; i < 13; i++)
        {
            codeStarts[i] = in.readShort();
        }

        // Then read the bit length of each code
        for (int i = 0; i < 13; i++)
        {
            codeBits[i] = (short) (in.readByte());
        }

        for (int code = 0; code < 13; code++)
        {

            int j = codeStarts[code];
            if (j < 0)
            {
                throw new IOException("Invalid code start " + j);
            }
            int end = (codeStarts[code] + (lookupValues.length >> codeBits[code]) - 1) & lookupValues.length - 1;

            while (j <= end)
            {
                lookupValues[j] = codeBits[code];
                lookupLengths[j] = (byte) code;
                j++;
            }
        }
    }

    public int readBits(@Nonnegative int bitCount, boolean useTable,
                               @Nonnull ExtendedImageInputStream iis, boolean readAhead)
            throws IOException
    {
        int value;

        //stop, if a zero-length value is requested or the bit buffer was overdrawn before
        if (bitCount == 0 || bufferedBits < 0)
        {
            return 0;
        }

        while (!endOfData && bufferedBits < bitCount
                && (value = iis.read() & 0xff) != -1)
        {
            if (!(endOfData = readAhead && value == 0xff && iis.read() != 0x00))
            {
                //Not at a marker
                bitBuffer = ((bitBuffer << 8) | value);
                bufferedBits += 8;
            }
        }

        // extract the interesting bits
        int maskedTop = (bitBuffer << (32 - bufferedBits)) >>> (32 - bitCount);

        // consume some bits.
        if (useTable)
        {
            // we can access a lookup table
            bufferedBits -= lookupValues[maskedTop];

            // the tables give the number of bits consumed and the decoded value
            maskedTop = lookupLengths[maskedTop] & 0x00FF;
        } else
        {
            bufferedBits -= bitCount;
        }

        assert (bufferedBits >= 0);
        return maskedTop;
    }
}
