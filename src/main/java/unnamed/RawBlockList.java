/*
 * Holds the blocks read from a stream in an array that hands each block out once: getBlock returns
 * a block and clears its slot, and markFreeBlock clears a slot without returning it. Chained reads
 * go through a SectorChain, which must be set once before readSectors and is handed this list to
 * read from.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The blocks of a file that follow its header, read in full; each block is taken out once.
 */
public class RawBlockList implements SectorReader {
    private final BytesSupplier[] blocks;
    private SectorChain chain;
    private int position;

    public RawBlockList(InputStream in, BlockInfo info) throws IOException {
        List<Sector> read = new ArrayList<Sector>();
        // Reads block-sized sectors until one reports end of stream; that last sector is not kept.
        while (true) {
            Sector sector = new Sector(in, info.getSize());
            if (sector.isEof()) {
                break;
            }
            read.add(sector);
        }
        blocks = read.toArray(new BytesSupplier[0]);
    }

    /** A list of the given blocks. */
    public RawBlockList(BytesSupplier[] blocks) {
        // Cloned so that clearing slots here leaves the caller's array untouched.
        this.blocks = blocks.clone();
    }

    @Override
    public BytesSupplier getBlock(int sectorId) throws IOException {
        // A slot is null once taken or freed, so a second getBlock for the same id fails just like
        // an out-of-range id, with the id as the message.
        if (sectorId < 0 || sectorId >= blocks.length || blocks[sectorId] == null) {
            throw new IOException(String.valueOf(sectorId));
        }
        BytesSupplier block = blocks[sectorId];
        blocks[sectorId] = null;
        return block;
    }

    @Override
    public BytesSupplier[] readSectors(int firstSector, int count) throws IOException {
        // Throws until setSectorChain has been called.
        if (chain == null) {
            throw new IOException();
        }
        return chain.readChain(firstSector, count, this);
    }

    @Override
    public int getBlockCount() {
        return blocks.length;
    }

    @Override
    public void markFreeBlock(int sectorId) {
        // Ids out of range are ignored rather than rejected.
        if (sectorId >= 0 && sectorId < blocks.length) {
            blocks[sectorId] = null;
        }
    }

    @Override
    public int getPosition() {
        return position;
    }

    @Override
    public void setPosition(int pos) {
        position = pos;
    }

    @Override
    public void setSectorChain(SectorChain chain) throws IOException {
        // The chain can be set only once; a second call throws.
        if (this.chain != null) {
            throw new IOException();
        }
        this.chain = chain;
    }
}
