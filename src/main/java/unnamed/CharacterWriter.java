package unnamed;

/**
 * Takes one value (a character, a count) at a time.
 */
public interface CharacterWriter {
    void write(int character) throws ArgumentException;
}
