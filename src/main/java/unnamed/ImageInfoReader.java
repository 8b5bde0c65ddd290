/*
 * Chooses a reader by the file's suffix and has it read the file. Only BmpImageReader is tried,
 * and the name is lowercased before matching. A name that ends with none of its suffixes throws
 * ValidationException carrying the path.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;

/**
 * Reads the metadata of an image file with the reader of its format.
 */
public final class ImageInfoReader {
    private ImageInfoReader() {
    }

    public static Holder readInfo(File file) throws ValidationException, IOException {
        String name = file.getName().toLowerCase(Locale.ROOT);
        BmpImageReader reader = new BmpImageReader();
        for (String suffix : reader.getSuffixes()) {
            if (name.endsWith(suffix)) {
                return reader.readTile(new FileDataSource(file), new HashMap());
            }
        }
        throw new ValidationException(file.getPath());
    }
}
