/*
 * After a table cell edit is committed, refreshes the owner window's view and repaints its table
 * and preview pane; cancelling an edit does nothing.
 */
package solvazo;

import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;

class CellEditorRepaintListener implements CellEditorListener {
	final MainWindow owner;

	public void editingStopped(ChangeEvent e) {

		owner.refreshView();
		owner.getTable().repaint();
		owner.previewPane.repaint();

	}

	public void editingCanceled(ChangeEvent e) {

	}

	CellEditorRepaintListener(MainWindow owner) {
		super();
		this.owner = owner;
	}
}
