package solvazo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The program's log: each message is printed as one line (time and type, both hidden strings, so
 * empty here), a message repeated more than twice is printed once and its count is printed when
 * another message arrives, and the last six messages are kept for the status bar.
 */
class AppLoggerTest {

    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private PrintStream console;

    @BeforeEach
    void captureConsole() {
        // a message logged three times, then another: whatever count was left, it is printed and reset
        AppLogger.log("AppLoggerTest prime");
        AppLogger.log("AppLoggerTest prime");
        AppLogger.log("AppLoggerTest prime");
        AppLogger.log("AppLoggerTest start");
        console = System.out;
        System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
    }

    @AfterEach
    void restoreConsole() {
        System.setOut(console);
    }

    private String printed() {
        return out.toString(StandardCharsets.UTF_8);
    }

    @Test
    void collapsesRepeatsIntoACountAndKeepsTheLastSixMessages() {
        AppLogger.info("frame 1");
        AppLogger.info("frame 1");
        AppLogger.info("frame 1");
        AppLogger.warn("frame 2");

        // "frame 1" once, then " " + its count of 3 before the next line
        assertEquals("frame 1\n 3frame 2\n", printed());
        // every message counts, repeats too; the oldest are dropped past six
        assertEquals(List.of("AppLoggerTest start", "frame 1", "frame 1", "frame 1", "frame 2"),
                AppLogger.getRecentMessages().subList(1, 6));
        assertEquals(6, AppLogger.getRecentMessages().size());
    }

    @Test
    void startsEachCountAfreshAfterAMessageRepeatedOnce() {
        AppLogger.info("twice");
        AppLogger.info("twice");
        AppLogger.info("thrice");
        AppLogger.info("thrice");
        AppLogger.info("thrice");
        AppLogger.info("after");

        assertEquals("twice\nthrice\n 3after\n", printed());
    }

    @Test
    void writesTheErrorsMessageAndStackUnderTheLine() {
        IllegalStateException failure = new IllegalStateException("disk full");
        AppLogger.error("export stopped", failure);
        AppLogger.error("export stopped again");

        String text = printed();
        assertTrue(text.startsWith("export stopped\ndisk full\n" + failure.getStackTrace()[0] + "\n"), text);
        // without a throwable, only the line
        assertTrue(text.endsWith("\nexport stopped again\n"), text);
        assertEquals("export stopped again", AppLogger.getRecentMessages().getLast());
    }
}
