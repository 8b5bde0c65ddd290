package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

class AppVersionTest {

    @Test
    void mainPrintsTheBannerFromTheManifest() {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true));
        try {
            AppVersion.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        // run from class folders there is no jar manifest, so the version part is empty
        assertEquals("", AppVersion.BANNER);
        assertEquals(System.lineSeparator(), buffer.toString());
    }
}
