package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Writes the directories of an {@link ImageModel} as a TIFF file.
 */
public abstract class ImageWriterBase {
    protected final int byteOrder;

    public ImageWriterBase() {
        this(77);
    }

    public ImageWriterBase(int byteOrder) {
        this.byteOrder = byteOrder;
    }

    public abstract void writeImage(OutputStream out, ImageModel model) throws IOException, WrappedException;

    /** Chains the directories, each to the next, and gives the writer of their offsets. */
    protected PacketWriter buildDirectory(ImageModel model) throws WrappedException {
        List directories = model.getDirectories();
        if (directories.isEmpty()) {
            throw new WrappedException(ErrorReporter.describe(model));
        }
        Map byIndex = new HashMap();
        for (int i = 0; i < directories.size(); i++) {
            ImageFileDirectory directory = (ImageFileDirectory) directories.get(i);
            byIndex.put(Integer.valueOf(directory.index), directory);
            directory.setParent(i + 1 < directories.size() ? (ImageFileDirectory) directories.get(i + 1) : null);
        }
        return new PacketWriter(byteOrder, model.getDirectory(), byIndex);
    }

    /** The bytes that bring an item of the given size to a multiple of four. */
    protected int paddingFor(int size) {
        int rest = size % 4;
        return rest == 0 ? 0 : 4 - rest;
    }

    /** Writes the eight bytes of the file header, pointing at the root directory. */
    protected void writeTiffHeader(EndianDataWriter out, int rootOffset) throws IOException {
        out.write(byteOrder);
        out.write(byteOrder);
        out.write2Bytes(42);
        out.writeInt(rootOffset);
    }

    /** Writes the header of a file whose root directory follows it. */
    protected void writeHeader(EndianDataWriter out) throws IOException {
        writeTiffHeader(out, 8);
    }
}
