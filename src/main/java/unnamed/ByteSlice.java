package unnamed;

/**
 * implemented as an immutable byte array range. can be used as a key of some kind or
 * compared against to determine if a particular chunk matches another. 
 * <br/> <br/> 
 * Implementation notes: the hashcode is computed once, from the unsigned value of the bytes.
 * 
 */
public final class ByteSlice {

    private final byte data[];
    private final int length;
    private final int offset;
    //precomputed, since we're immutable
    private final int hash;

    public ByteSlice(final byte dataIn[]) {
        this(dataIn, 0, dataIn.length);
    }

    public ByteSlice(final byte dataIn[], final int offset, int length) {
        // init
        this.data = dataIn;
        this.offset = offset;
        this.length = length;
        // compute the hash code once so we can cache it
        int hashCode = length;
        for (int x = 0; x < length; x++) {
        	//discard all but the lowest order byte
            final int val = (0xff) & dataIn[x + offset];
            hashCode = (hashCode + (hashCode << 8)) ^ val ^ x;
        }
        this.hash = hashCode;

    }

    /**
     * @return the precomputed hashcode (built from the unsigned byte values and their
     * positions, seeded with the length).
     */
    public final int hashCode() {
        return hash;
    }

    public final boolean equals(final Object obj) {
        final ByteSlice slice = (ByteSlice) obj;
        if (slice.hash != hash) {
            return false;
        }
        if (slice.length != length) {
            return false;
        }
        for (int x = 0; x < length; x++) {
            if (slice.data[x + slice.offset] != data[x + offset]) {
                return false;
            }
        }
        return true;

    }
}
