/*
 * Runs FileProcessor.main on a compound file holding one XML stream and checks what it prints to
 * standard output: each element with its attributes, then its text, indented two spaces per level.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FileProcessorTest {

    @Test
    void mainWalksTheXmlStreamOfACompoundFile(@TempDir Path dir) throws Exception {
        // the stream's name is a hidden string, empty here
        byte[] xml = "<a x=\"1\"><b>hi</b><c/></a>".getBytes(StandardCharsets.US_ASCII);
        Path file = CompoundFiles.write(dir.resolve("test.cfb"), "", xml);
        // System.out is swapped for a buffer and restored in finally, so that a failing main
        // cannot leave later tests writing into this buffer.
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true));
        try {
            FileProcessor.main(new String[] {file.toString()});
        } finally {
            System.setOut(out);
        }
        String text = buffer.toString();
        String nl = System.lineSeparator();
        // endsWith lets any output before the tree pass, and lineSeparator keeps the expected text
        // right on every platform.
        assertTrue(text.endsWith("a x=1" + nl + "  b" + nl + "    hi" + nl + "  c" + nl), text);
    }
}
