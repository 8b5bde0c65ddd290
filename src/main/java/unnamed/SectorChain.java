/*
 * Holds a table of next-sector links, one int per sector. The table is loaded from blocks of
 * 4-byte entries and used to follow chains of blocks through a SectorReader. The entry at a
 * sector's index names the next sector; -2 ends a chain and -1 marks a free sector, which is
 * reported to the reader as the table is built. The third constructor first gathers the table's
 * own blocks, partly from a given array and the rest from linked index blocks. Each building path
 * ends by registering this chain with the reader.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class SectorChain
{
    public SectorChain(BlockInfo source)
    {
        this.source = source;
        chain = new IntList();
    }

    public SectorChain(BlockInfo source, BytesSupplier[] chunks, SectorReader writer) throws IOException
    {
        this(source);
        writeChain(chunks, writer);
    }

    /**
     * sectorCount must be 1 to 65535. Sectors not covered by initialSectors are found through
     * index blocks starting at startSector, which must then be non-negative.
     */
    public SectorChain(BlockInfo source, int sectorCount, int[] initialSectors, int blockCount, int startSector, SectorReader reader)
        throws IOException
    {
        this(source);
        if (sectorCount <= 0)
            throw new IOException(ExifMetadataReader.decode("") + sectorCount + LabelText.decode(""));
        if (sectorCount > 65535)
            throw new IOException(ExifMetadataReader.decode("") + sectorCount + LabelText.decode("") + 65535 + "");
        int startSectorCount = Math.min(sectorCount, initialSectors.length);
        Sector[] sectors = new Sector[sectorCount];
        int sectorIndex;
        for (sectorIndex = 0; sectorIndex < startSectorCount; ++sectorIndex) {
            int offset = initialSectors[sectorIndex];
            if (offset > reader.getBlockCount())
                throw new IOException(ExifMetadataReader.decode("") + reader.getBlockCount() + LabelText.decode("") + sectorIndex +
                    ExifMetadataReader.decode("") + offset+ LabelText.decode("") + ExifMetadataReader.decode(""));
            sectors[sectorIndex] = (Sector)reader.getBlock(offset);
        }
        if (sectorIndex < sectorCount) {
            if (startSector < 0)
                throw new IOException(LabelText.decode(""));
            int offset = startSector;
            // Each index block lists up to getLastIndex() block numbers, with the link to the next
            // index block read at getAlignedSize().
            int chunkSize = source.getLastIndex();
            int offsetPosition = source.getAlignedSize();
            for (int segment = 0; segment < blockCount; ++segment) {
                // Reads only as many entries as sectors are still missing. E.g. 10 sectors, 4
                // initial and 5 per block: the first block gives 5, the second gives 1.
                startSectorCount = Math.min(sectorCount - sectorIndex, chunkSize);
                BytesSupplier chunk = reader.getBlock(offset);
                byte[] bytes = chunk.getBytes();
                int arrayOffset = 0;
                for (int count = 0; count < startSectorCount; ++count) {
                    sectors[sectorIndex++] = (Sector) reader.getBlock(ByteReader2.readInt(bytes, arrayOffset));
                    arrayOffset += 4;
                }
                // the last entry of each block points to the next block
                offset = ByteReader2.readInt(bytes, offsetPosition);
                if (offset == -2)
                    break;
            }
        }
        // Too few blocks, or an early -2 link, leaves the count short and is an error.
        if (sectorIndex != sectorCount)
            throw new IOException(ExifMetadataReader.decode(""));
        writeChain(sectors, reader);
    }

    public int getNextSector(int sectorNumber) throws IOException
    {
        // Free (-1) and out-of-range numbers raise IOException; the end marker -2 is returned.
        if (isValidSector(sectorNumber))
            return chain.get(sectorNumber);
        throw new IOException(LabelText.decode("") + sectorNumber + ExifMetadataReader.decode(""));
    }

    public boolean isValidSector(int sectorNumber)
    {
        try {
            // An index past the table is caught and reported as invalid.
            return chain.get(sectorNumber) != -1;
        }
        catch (IndexOutOfBoundsException ignored) {}
        return false;
    }

    /**
     * Follows links from startSector until -2, collecting each block. A failed block read ends the
     * walk with a message on standard error when the sector equals maxSectors, or when the first
     * sector is 0; any other failure is rethrown.
     */
    public BytesSupplier[] readChain(int startSector, int maxSectors, SectorReader reader) throws IOException
    {
        List chunks = new ArrayList();
        int offset = startSector;
        boolean firstPass = true;
        BytesSupplier chunk = null;
        while (offset != -2) {
            try {
                chunk = reader.getBlock(offset);
                chunks.add(chunk);
                offset = chain.get(offset);
                firstPass = false;
            }
            catch (IOException e) {
                if (offset == maxSectors) {
                    offset = -2;
                    System.err.println(LabelText.decode(""));
                }
                else if ((offset == 0) && (firstPass)) {
                    offset = -2;
                    System.err.println(ExifMetadataReader.decode(""));
                } else {
                    throw e;
                }
            }
        }
        return (BytesSupplier[])chunks.toArray(new BytesSupplier[chunks.size()]);
    }

    private void writeChain(BytesSupplier[] chunks, SectorReader writer) throws IOException
    {
        // Entries are appended in order, so each entry's table index is its sector number, which
        // chain.size() gives for a free mark.
        int size = source.getWordCount();
        for (int segment = 0; segment < chunks.length; ++segment) {
            byte[] chunk = chunks[segment].getBytes();
            int offset = 0;
            for (int index = 0; index < size; ++index) {
                int value = ByteReader2.readInt(chunk, offset);
                if (value == -1)
                    writer.markFreeBlock(chain.size());
                chain.add(value);
                offset += 4;
            }
            // The caller's array slot is cleared once parsed.
            chunks[segment] = null;
        }
        writer.setSectorChain(this);
    }

    private static final int MAX_COUNT = 65535;
    private final IntList chain;
    private BlockInfo source;
}
