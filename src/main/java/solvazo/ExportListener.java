/*
 * Exports the folder currently selected in the folder tree's chooser UI. The export runs only when
 * the cache manager reports cached previews and its thread-count check passes. Otherwise the owner
 * window shows a message.
 */
package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import unnamed.Fingerprint;
import unnamed.TreeFileChooserUI;

class ExportListener implements ActionListener {
	final MainWindow owner;

	public void actionPerformed(ActionEvent e) {
		if (SolvaZoMain.cacheManager.hasCachedPreviews() && SolvaZoMain.cacheManager.getThreadCount()) {
			TreeFileChooserUI tfc = ((TreeFileChooserUI) owner.folderTree.getUI());
			owner.exporter.export(com.drew.metadata.aUx.j(""), tfc.getCurrentFile(), true, true, true);
		} else {
			owner.showMessage(LocalizedText.get(new Fingerprint(new long[] {}).toString()), null, true);
		}
	}

	ExportListener(MainWindow owner) {
		super();
		this.owner = owner;
	}
}
