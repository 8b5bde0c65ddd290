/*
 * Background task that calls the owner window's refreshFolder() and returns a fixed result string.
 */
package solvazo;

import unnamed.BackgroundTask;
import unnamed.LabelText;

class RefreshWorker extends BackgroundTask<String, Void> {
	final MainWindow owner;

	protected String doInBackground() {
		owner.refreshFolder();
		return LabelText.decode("");
	}

	RefreshWorker(MainWindow owner, String title, String actionName, boolean timing) {
		super(title, actionName, timing);
		this.owner = owner;
	}
}
