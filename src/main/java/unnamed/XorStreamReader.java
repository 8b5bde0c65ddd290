package unnamed;

/**
 * Reads XOR-coded values from a stream held in fixed blocks of data.
 */
public final class XorStreamReader {

    private final static int BLOCK_SIZE = 1024;

    /*
     * Block source accessor.
     */
    private final BlockSource source;

    /*
     * Active block index.
     */
    private int blockIndex;

    /*
     * Next position in stream.
     */
    private int position;

    /*
     * End of the active block. Cached value.
     */
    private int blockEnd;

    /*
     * Current block reference. 
     */
    private XorBlock currentBlock;

    /*
     * When set, byte reads yield zero.
     */
    private boolean skipFlag;

    /**
     * Reads an int.
     * 
     * @param value -
     *            current cypher value.
     */
    public int readXorInt( int value ) {

        int b0, b1, b2, b3;
        b0 = readByte();
        b1 = readByte();
        b2 = readByte();
        b3 = readByte();

        int code = (b3 << 24) + (b2 << 16) + (b1 << 8) + (b0 << 0);

        return value ^ code;
    }

    /*
     * Reads a short value.
     */
    public int readXorShort( int value ) {

        int b0, b1;
        b0 = readByte();
        b1 = readByte();

        int code = (b1 << 8) + (b0 << 0);

        return value ^ code;
    }

    /**
     * Reads bytes as is from cypher stream.
     */
    public void readBytes( byte[] buf, int offset, int len ) {

        int until = blockEnd - position;

        if(len <= until) { // fits in current block.

            currentBlock.read(buf, offset, len);
            position += len;
        }
        else { // reads through block boundaries

            int remainder = len;

            if(remainder > until) {

                if(until > 0) {

                    currentBlock.read(buf, offset, until);
                    position += until;
                    offset += until;
                    remainder -= until;
                }

                seekBlock();
            }

            while(remainder > BLOCK_SIZE) {

                currentBlock.read(buf, offset, BLOCK_SIZE);
                position += BLOCK_SIZE;
                offset += BLOCK_SIZE;
                remainder -= BLOCK_SIZE;

                seekBlock();
            }

            currentBlock.read(buf, offset, remainder);
            position += remainder;
        }
    }

    /**
     * Sets whether subsequent byte reads yield zero, depending on the marker.
     */
    public void setFlag( int marker ) {

        skipFlag = isSpecialValue(marker);
    }

    /**
     * Reads a single long value.
     */
    public long readXorLong( long value ) {

        int b0, b1, b2, b3, b4, b5, b6, b7;
        b0 = readByte();
        b1 = readByte();
        b2 = readByte();
        b3 = readByte();
        b4 = readByte();
        b5 = readByte();
        b6 = readByte();
        b7 = readByte();

        long code = (((long) b7) << 56) + (((long) b6) << 48) + (((long) b5) << 40) + (((long) b4) << 32)
                + (((long) b3) << 24) + (b2 << 16) + (b1 << 8) + (b0 << 0);

        return value ^ code;
    }

    private int readByte() {

        if(position >= blockEnd) {

            seekBlock();
        }

        byte b = currentBlock.nextByte();

        position ++;

        if(skipFlag) return 0; // Skip this one.

        return ((int) b) & 0xFF; // Zero-extending.
    }

    public void skipTwoBytes() {

        readByte();
        readByte();
    }

    private void seekBlock() {

        blockIndex = position / BLOCK_SIZE;
        currentBlock = source.getBlock(blockIndex);
        blockEnd = (blockIndex + 1) * BLOCK_SIZE;
    }

    /**
     * Reads a single byte and returns it XORed with the value, as a signed byte.
     */
    public int readXorByte( int value ) {

        int b = readByte();

        return ((byte) (value ^ b));
    }

    /*
     * Tells whether special deal needs to be done.
     */
    private static boolean isSpecialValue( int last ) {

        switch(last) {
        case 47:
        case 225:
        case 2057:
            return true;
        }

        return false;
    }

    public XorStreamReader( int skip, BlockSource source )
    {

        if(skip >= BLOCK_SIZE)
            throw new RuntimeException(LittleEndianRandomAccessFile.j("") + skip
                    + BundleKeyScanner.decodeString("") + BLOCK_SIZE + LittleEndianRandomAccessFile.j(""));

        this.source = source;

        /*
         * Seek the first block of the stream.
         */
        position = 0;
        seekBlock();

        /*
         * Now move the pointer in the block we are covering.
         */
        position = skip;

        for(int i = skip; i > 0; i--)
            currentBlock.nextByte();

        skipFlag = false;

    }

}
