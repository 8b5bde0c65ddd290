package unnamed;

import java.io.IOException;

/**
 * The header that follows the sizes and flags of a stream: its count, one word, which tells the size of the
 * data block that follows it.
 */
public class FileHeader3 {

    private final int count;

    public FileHeader3(RecordStream stream) throws IOException {
        count = stream.readWord();
    }

    public int getCount() {
        return count;
    }
}
