package unnamed;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FileDumperTest {

    @Test
    void mainReadsTheFileThenStopsOnAHiddenPropertyName(@TempDir Path dir) throws Exception {
        Path file = CompoundFiles.write(dir.resolve("test.cfb"));
        // the file is read; its formatter asks System.getProperty("") with its name hidden, and stops there
        ExceptionInInitializerError stop = assertThrows(ExceptionInInitializerError.class,
                () -> FileDumper.main(new String[] {file.toString()}));
        assertInstanceOf(IllegalArgumentException.class, stop.getCause());
    }
}
