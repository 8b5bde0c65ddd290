package unnamed;

import java.awt.datatransfer.Transferable;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.TransferHandler;

import solvazo.AppLogger;

/**
 * The Class ItemTransferHandler.
 */
public class ItemTransferHandler extends TransferHandler {
	
	/**
	 * Instantiates a new item transfer handler.
	 *
	 * @param base the model
	 */
	ItemTransferHandler(FileDropList base) {
		super();
		model = base;
	}
	
	/** The model. */
	public final FileDropList model;
	
	/* (non-Javadoc)
	 * @see javax.swing.TransferHandler#getSourceActions(javax.swing.JComponent)
	 */
	@Override
	public int getSourceActions(JComponent c) {
		return MOVE;
	}
	
	/* (non-Javadoc)
	 * @see javax.swing.TransferHandler#createTransferable(javax.swing.JComponent)
	 */
	@Override
	public Transferable createTransferable(JComponent c) {
		AppLogger.trace(TransferStrings.decodeString(""));
		List listFiles = new ArrayList<>();
		listFiles.add(model.file);
		return new ItemTransferable(model, listFiles);
	}
}
