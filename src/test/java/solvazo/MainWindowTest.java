package solvazo;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.jupiter.api.Test;

/**
 * Stopping a deflicker run cancels its task, which interrupts the run's thread: when the interrupt meets the run's
 * wait for the event thread (the smoothing step's refresh), it stays, so that the passes' checks still see it.
 */
class MainWindowTest {

    @Test
    void aStopMeetingTheWaitForTheEventThreadStaysForTheRun() throws Exception {
        MainWindow.runOnEventThread(() -> { }); // the event thread runs
        CountDownLatch refreshed = new CountDownLatch(1);
        AtomicBoolean stopSeen = new AtomicBoolean();
        Thread run = new Thread(() -> {
            Thread.currentThread().interrupt();
            MainWindow.runOnEventThread(refreshed::countDown);
            stopSeen.set(Thread.currentThread().isInterrupted());
        });
        run.start();
        run.join(10000);

        assertTrue(stopSeen.get());
        assertTrue(refreshed.await(5, TimeUnit.SECONDS));
    }
}
