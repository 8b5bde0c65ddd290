package solvazo;

import java.io.File;

import unnamed.BackgroundTask;

// Adds one photo file of a folder being loaded to the table, in a pool beside the others
class FileLoadTask extends BackgroundTask<String, Void> {

    final SolvaZoMain app;
    final File file;
    final File[] files;

    @Override
    protected String doInBackground() {
        try {
            app.addFile(file);
        } catch (Throwable ex) {
            AppLogger.error("" + file.getPath(), ex);
        }
        int index = 0;
        while (index < files.length && !files[index].equals(file)) {
            index++;
        }
        SolvaZoMain.mainWindow.setProgress(getName(), getStatusText(), index, files.length - 1);
        return "";
    }

    FileLoadTask(SolvaZoMain app, String title, String description, boolean blocking, File file, File[] files) {
        super(title, description, blocking);
        this.app = app;
        this.file = file;
        this.files = files;
    }
}
