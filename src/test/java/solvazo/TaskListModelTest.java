/*
 * Runs a real TaskQueue with one task held inside doInBackground, so it stays row 0 while two more
 * tasks wait behind it. The test reads the rows through TaskListModel and draws the first two as
 * PhotoListTable cells. It then removes one waiting task and lets the held one finish, so the
 * queue drains. The two latches are the only link between the test thread and the queue's worker.
 * The order matters: a task is submitted only after the previous one is known to be running.
 */
package solvazo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;
import javax.swing.table.TableCellRenderer;

import org.junit.jupiter.api.Test;

import unnamed.BackgroundTask;
import unnamed.TaskQueue;

/**
 * The task list under the photo table: row 0 is the task the queue runs now, the rows after it the
 * tasks still waiting, each drawn as its progress bar; the running one shows its step count.
 */
class TaskListModelTest {

    /**
     * Counted down by the blocking task as soon as its background work begins, so the test knows
     * row 0 is taken before it queues more.
     */
    private final CountDownLatch started = new CountDownLatch(1);
    /**
     * Holds the blocking task until the test counts it down. The bounded await lets a failing test
     * finish within five seconds instead of hanging.
     */
    private final CountDownLatch release = new CountDownLatch(1);

    /**
     * Each task returns its own name as its result, which the third task's get checks further
     * down.
     */
    private BackgroundTask<String, Void> task(String name, String status, boolean blocks) {
        return new BackgroundTask<String, Void>(name, status, true) {
            @Override
            protected String doInBackground() throws Exception {
                if (blocks) {
                    started.countDown();
                    // The result of await is ignored, so after a timeout the task still returns
                    // normally.
                    release.await(5, TimeUnit.SECONDS);
                }
                return name;
            }
        };
    }

    @Test
    void showsTheRunningTaskWithItsStepsAndThenTheWaitingOnes() throws Exception {
        TaskQueue queue = new TaskQueue();
        TaskListModel model = new TaskListModel(queue);
        assertEquals(0, model.getRowCount());

        BackgroundTask<String, Void> running = task("convert", "Converting", true);
        running.setMaximum(8);
        running.setCurrentStep(3);
        queue.submit(running);
        // Without this wait, second and third could be submitted before running starts, and the
        // row order would not be fixed.
        assertTrue(started.await(5, TimeUnit.SECONDS));
        BackgroundTask<String, Void> second = task("preview", "Waiting", false);
        BackgroundTask<String, Void> third = task("export", "Later", false);
        queue.submit(second);
        queue.submit(third);

        assertEquals(3, model.getRowCount());
        assertSame(running, model.getValueAt(0, 0));
        assertSame(second, model.getValueAt(1, 0));
        assertSame(third, model.getValueAt(2, 0));
        // A row past the last task gives null rather than throwing.
        assertNull(model.getValueAt(3, 0));

        PhotoListTable table = new PhotoListTable(model);
        JProgressBar[] bars = new JProgressBar[2];
        // Swing renderers are prepared on the event thread, and the test blocks until both cells
        // exist.
        SwingUtilities.invokeAndWait(() -> {
            for (int row = 0; row < 2; row++) {
                TableCellRenderer renderer = table.getCellRenderer(row, 0);
                Component cell = table.prepareRenderer(renderer, row, 0);
                bars[row] = (JProgressBar) cell;
            }
        });
        // The renderer hands back the task's own progress bar rather than a copy.
        assertSame(running.getProgressBar(), bars[0]);
        // The text is the status, then the current step 3 and the maximum 8 in brackets.
        assertEquals("Converting [3 | 8]", bars[0].getString());
        assertEquals(3, bars[0].getValue());
        assertEquals(8, bars[0].getMaximum());
        // A waiting task shows only its status text, without step counts.
        assertEquals("Waiting", bars[1].getString());

        // a task taken off the list is not run; once the queue is done the list is empty
        model.removeTask(second);
        assertEquals(2, model.getRowCount());
        assertSame(third, model.getValueAt(1, 0));
        release.countDown();
        assertEquals("export", third.get(5, TimeUnit.SECONDS));
        // The model empties only after the worker finishes, which happens on another thread. This
        // loop polls for up to 50 × 20 ms = 1 s.
        for (int i = 0; i < 50 && queue.isBusy(); i++) {
            Thread.sleep(20);
        }
        assertEquals(0, model.getRowCount());
        // The removed task was never run, so it never completes.
        assertFalse(second.isDone());
    }
}
