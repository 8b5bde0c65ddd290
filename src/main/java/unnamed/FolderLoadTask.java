/*
 * A background task that counts the source files under the folder selected in the import dialog.
 * It sets a busy cursor before counting and resets it afterwards, and done does nothing.
 */
package unnamed;

public class FolderLoadTask extends BackgroundTask<String, Void> {
    public final ImportDialog owner;

    public FolderLoadTask(ImportDialog importDialog, String title, String message, boolean flag) {
        super(title, message, flag);
        this.owner = importDialog;
    }

    @Override
    public String doInBackground() {
        this.owner.showBusyCursor();
        this.owner.countSourceFiles(this.owner.sourceChooser.getSelectedFile());
        this.owner.resetCursor();
        return TaskStrings.decode("");
    }

    public void done() {
    }
}
