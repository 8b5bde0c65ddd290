package unnamed;

import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class HeaderDumperTest {

    @Test
    void mainReadsTheHeaderThenStopsOnAHiddenMethodName(@TempDir Path dir) throws Exception {
        Path file = CompoundFiles.write(dir.resolve("test.cfb"));
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true));
        try {
            // the header is read and its blocks counted; the block getter is looked up by a hidden (empty) name
            assertThrows(NoSuchMethodException.class, () -> HeaderDumper.main(new String[] {file.toString()}));
        } finally {
            System.setOut(out);
        }
        assertTrue(buffer.toString().contains("1"), buffer.toString());
    }
}
