package solvazo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/**
 * The newer-converter check (VersionCheckWorker) compares the installed and the latest version as
 * the numbers MainWindow.parseVersion makes of them: dotted parts count part by part.
 */
class ParseVersionTest {

    @Test
    void comparesDottedVersionsPartByPart() {
        assertTrue(MainWindow.parseVersion("16.3") > MainWindow.parseVersion("16.2.1"));
        assertTrue(MainWindow.parseVersion("16.2.1") > MainWindow.parseVersion("16.2"));
        assertTrue(MainWindow.parseVersion("9.12") > MainWindow.parseVersion("9.2.5"));
        assertEquals(MainWindow.parseVersion("16.2"), MainWindow.parseVersion("16.2.0"));
    }
}
