package unnamed;

import solvazo.MainWindow;

/**
 * Watches the state of the main window's work for its status line.
 */
public class StatusMonitor {

    private final MainWindow window;
    private final ProgressModel progressModel = new ProgressModel();

    public StatusMonitor(MainWindow window) {
        this.window = window;
    }

    public ProgressModel getProgressModel() {
        return progressModel;
    }

    // shows the given status text in the window's status line
    public void update(String status) {
        window.setStatus(status);
    }

    /**
     * The progress shown in the status line.
     */
    public class ProgressModel {
        public void reset() {
            window.updateProgress("", "", 0, 0);
        }
    }
}
