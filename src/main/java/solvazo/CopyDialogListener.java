/*
 * On each action, puts the area's current text on the system clipboard, falling back to the text
 * given at construction.
 */
package solvazo;

import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import unnamed.ContextTextArea;

/**
 * Copies the text of a dialog to the clipboard.
 */
class CopyDialogListener implements ActionListener {
	final MainWindow owner;
	private final String text;
	private final ContextTextArea area;

	CopyDialogListener(MainWindow owner, String text, ContextTextArea area) {
		this.owner = owner;
		this.text = text;
		this.area = area;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// An empty area yields the stored text, e.g. an empty area with text "abc" copies "abc".
		String content = area.getText().isEmpty() ? text : area.getText();
		// No owner is passed, so nothing is told when another program replaces the clipboard
		// content.
		Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection(content), null);
	}
}
