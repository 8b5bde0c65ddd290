package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import javax.imageio.stream.FileImageInputStream;

/**
 * An image input stream that reads a file and knows which, so that files beside it can be found.
 */
public class FileSourcedImageInputStream extends FileImageInputStream {
    private final File file;

    public FileSourcedImageInputStream(File file) throws FileNotFoundException, IOException {
        super(file);
        this.file = file;
    }

    public File getFile() {
        return file;
    }
}
