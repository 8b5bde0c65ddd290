/*
 * Runs MetadataDumper.main on a compound file written by CompoundFiles.write and captures standard
 * output. It checks that the printed tree names the root entry and shows "Small", "Dir" and "Big"
 * with growing indentation.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MetadataDumperTest {

    @Test
    void mainListsTheTreeOfACompoundFile(@TempDir Path dir) throws Exception {
        Path file = CompoundFiles.write(dir.resolve("test.cfb"));
        // System.out is replaced for the whole process, so the finally block restores it even if
        // main throws; otherwise later output would go into this buffer.
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true));
        try {
            MetadataDumper.main(new String[] {file.toString()});
        } finally {
            System.setOut(out);
        }
        String text = buffer.toString();
        assertTrue(text.contains("Root Entry"), text);
        assertTrue(text.contains("  Small"), text);
        assertTrue(text.contains("  Dir"), text);
        // "Big" is expected with four leading spaces, two more than "Small" and "Dir", so it is
        // printed one level deeper.
        assertTrue(text.contains("    Big"), text);
    }
}
