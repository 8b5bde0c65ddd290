package unnamed;

/**
 * Gives the key stream of each block of a coded stream.
 */
public interface BlockSource {
    XorBlock getBlock(int blockIndex);
}
