package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The directories of a TIFF file to be written, the first one being the root.
 */
public class ImageModel {
    public final int byteOrder;
    private final List directories = new ArrayList();

    public ImageModel(int byteOrder) {
        this.byteOrder = byteOrder;
    }

    public void addDirectory(ImageFileDirectory directory) {
        directories.add(directory);
    }

    public List getDirectories() {
        return new ArrayList(directories);
    }

    /** The root directory, or null if there is none. */
    public ImageFileDirectory getDirectory() {
        return directories.isEmpty() ? null : (ImageFileDirectory) directories.get(0);
    }

    /** Every item to write: each directory and what it holds, in order. */
    public List collectEntries(PacketWriter writer) throws WrappedException {
        List result = new ArrayList();
        for (int i = 0; i < directories.size(); i++) {
            result.addAll(((ImageFileDirectory) directories.get(i)).serialize(writer));
        }
        return result;
    }
}
