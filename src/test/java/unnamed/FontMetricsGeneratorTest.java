package unnamed;

import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.FileNotFoundException;

import org.junit.jupiter.api.Test;

class FontMetricsGeneratorTest {

    @Test
    void mainMeasuresTheFontsThenStopsOnItsHiddenFileName() {
        // every font is measured; the metrics file's name is a hidden (empty) string, so writing it fails
        assertThrows(FileNotFoundException.class, () -> FontMetricsGenerator.main(new String[0]));
    }
}
