/*
 * Offers a list of files from a FileDropList through the Java file-list flavor only, returning the
 * list it was given.
 */
package unnamed;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.util.List;

/**
 * The files dragged out of a {@link FileDropList}, as a file list.
 */
public class ItemTransferable implements Transferable {

    public final FileDropList source;
    private final List files;

    public ItemTransferable(FileDropList source, List files) {
        this.source = source;
        this.files = files;
    }

    @Override
    public DataFlavor[] getTransferDataFlavors() {
        return new DataFlavor[] { DataFlavor.javaFileListFlavor };
    }

    @Override
    public boolean isDataFlavorSupported(DataFlavor flavor) {
        return DataFlavor.javaFileListFlavor.equals(flavor);
    }

    @Override
    public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException {
        // Any flavor but the file list is refused with UnsupportedFlavorException.
        if (!isDataFlavorSupported(flavor)) {
            throw new UnsupportedFlavorException(flavor);
        }
        return files;
    }
}
