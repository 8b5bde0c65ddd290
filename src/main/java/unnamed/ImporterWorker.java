/*
 * Background task that disables the import button on the UI thread, loads the folder named by the
 * importer source path setting into the import dialog and resets its cursor; done does nothing.
 */
package unnamed;

import java.io.File;

import solvazo.MainWindow;
import solvazo.settings.LRTSettings;

public class ImporterWorker extends BackgroundTask<String, Void>
{
    public final ImportDialog importerPanel;

    public ImporterWorker(final ImportDialog importerPanel, final String message, final String cancelMessage, boolean cancelable)
    {
        super(message, cancelMessage, cancelable);
        this.importerPanel = importerPanel;
    }

    @Override
    public String doInBackground()
    {
        MainWindow.runOnUiThread(() -> importerPanel.importButton.setEnabled(false));

        importerPanel.loadSourceFolder(new File(LRTSettings.getInstance().importerSourcePath));
        importerPanel.resetCursor();
        return SpatialNodeBase.decode("");
    }

    @Override
    public void done()
    {

    }
}
