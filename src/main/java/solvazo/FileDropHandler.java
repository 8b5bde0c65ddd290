/*
 * Accepts a drop that carries a file list as a copy and opens only the first file through the
 * window; any other drop is rejected.
 */
package solvazo;

import java.awt.datatransfer.DataFlavor;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTargetAdapter;
import java.awt.dnd.DropTargetDropEvent;
import java.io.File;
import java.util.List;

/**
 * Opens a folder or a photo's folder dropped on the main window.
 */
class FileDropHandler extends DropTargetAdapter {
	final MainWindow owner;

	FileDropHandler(MainWindow owner) {
		this.owner = owner;
	}

	@Override
	public void drop(DropTargetDropEvent e) {
		// Drops without a file list, such as plain text, are refused before anything is accepted.
		if (!e.isDataFlavorSupported(DataFlavor.javaFileListFlavor)) {
			e.rejectDrop();
			return;
		}
		e.acceptDrop(DnDConstants.ACTION_COPY);
		try {
			List<?> files = (List<?>) e.getTransferable().getTransferData(DataFlavor.javaFileListFlavor);
			// An empty list still completes the drop as successful, opening nothing.
			if (!files.isEmpty()) {
				owner.openSequence((File) files.get(0));
			}
			e.dropComplete(true);
		} catch (Exception ex) {
			AppLogger.error(ex.getMessage(), ex);
			e.dropComplete(false);
		}
	}
}
