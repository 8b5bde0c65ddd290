package unnamed;

/**
 * Marks the classes that read or write data bit by bit.
 */
public interface BitReader2 {
}
