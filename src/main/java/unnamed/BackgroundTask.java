package unnamed;

import javax.swing.JProgressBar;
import javax.swing.SwingWorker;

/**
 * A named background job of the program: a SwingWorker that carries a title, a status text and a
 * step count, shown by the task list while it runs on a queue or a worker pool.
 */
public abstract class BackgroundTask<T, V> extends SwingWorker<T, V> {
    private final String name;
    private volatile String statusText;
    private final boolean cancellable;
    private volatile int currentStep;
    private volatile int stepCount;
    private volatile boolean finished;
    private int workerId = -1;
    private JProgressBar progressBar;

    public BackgroundTask(String name, String statusText, boolean cancellable) {
        this.name = name;
        this.statusText = statusText;
        this.cancellable = cancellable;
        // subclasses that override done() still count as finished once the worker is done
        addPropertyChangeListener(evt -> {
            if ("state".equals(evt.getPropertyName()) && evt.getNewValue() == StateValue.DONE) {
                setFinished(true);
            }
        });
    }

    @Override
    protected void done() {
        setFinished(true);
    }

    public String getName() {
        return name;
    }

    public String getStatusText() {
        return statusText;
    }

    public void setStatus(String statusText) {
        this.statusText = statusText;
    }

    public void setValue(String statusText) {
        setStatus(statusText);
    }

    public int getCurrentStep() {
        return currentStep;
    }

    public void setCurrentStep(int step) {
        this.currentStep = step;
        if (stepCount > 0) {
            setProgress(Math.max(0, Math.min(100, (int) (100L * step / stepCount))));
        }
    }

    public int getStepCount() {
        return stepCount;
    }

    public int getTotal() {
        return getStepCount();
    }

    public void setMaximum(int count) {
        this.stepCount = count;
    }

    public boolean isFinished() {
        return finished;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public void setDone(boolean done) {
        setFinished(done);
    }

    public void assignWorker(int id) {
        this.workerId = id;
    }

    public synchronized JProgressBar getProgressBar() {
        if (progressBar == null) {
            progressBar = new JProgressBar(0, Math.max(stepCount, 1));
        }
        return progressBar;
    }
}
