package unnamed;

/**
 * Reads bytes and words from a stream.
 */
public interface BitReader3 {

    int available();

    int readByte();

    int readWord();
}
