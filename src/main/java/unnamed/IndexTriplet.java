/*
 * Six-byte record of three signed words that keeps the index zero-based in memory and one-based in
 * the stream.
 */
package unnamed;

public final class IndexTriplet {
    /**
     * Three words of two bytes each.
     */
    public static final int BYTE_LENGTH = 6;

    public int index;
    public int weight;
    public int length;

    public IndexTriplet(final DataInput is) {
        index = is.readSignedWord() - 1; // stored one-based
        weight = is.readSignedWord();
        length = is.readSignedWord();
    }

    /**
     * Expects a zero-based index; write adds one when storing it.
     */
    public IndexTriplet(final int index, final int weight, final int length) {
        this.index = index;
        this.weight = weight;
        this.length = length;
    }

    public void write(final DataWriter os) {
        os.writeWord(index + 1); // stored one-based
        os.writeWord(weight);
        os.writeWord(length);
    }
}
