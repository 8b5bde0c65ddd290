/*
 * Round-trips a compound file. CompoundFiles writes a test file with a stream at the root and
 * another inside a storage, and MetadataFileReader parses it. ArchiveExtractor.extractTo then
 * writes that tree out as files and folders, whose bytes must equal the source data.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ArchiveExtractorTest {

    @Test
    void extractsEveryStreamOfACompoundFileAsMainDoes(@TempDir Path dir) throws Exception {
        Path file = CompoundFiles.write(dir.resolve("test.cfb"));
        MetadataFileReader reader;
        try (InputStream in = new FileInputStream(file.toFile())) {
            // The input is closed when the try block ends, yet getRoot and the extraction still
            // work, so the reader has taken all it needs while constructing.
            reader = new MetadataFileReader(in);
        }
        StreamTarget root = reader.getRoot();
        assertEquals("Root Entry", root.getName());
        Path out = Files.createDirectory(dir.resolve("out"));

        ArchiveExtractor.extractTo(root, out.toFile());

        assertArrayEquals(CompoundFiles.small(), Files.readAllBytes(out.resolve("Small")));
        assertArrayEquals(CompoundFiles.big(), Files.readAllBytes(out.resolve("Dir").resolve("Big")));
    }
}
