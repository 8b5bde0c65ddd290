/*
 * Checks that FileSections.extractSection returns null for a zero-length file made in a temporary
 * folder, which cannot hold the start marker.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.File;
import java.io.IOException;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FileSectionsTest {

    @Test
    void aFileWithoutTheStartMarkerHasNoSection(@TempDir File dir) throws IOException {
        File empty = new File(dir, "empty");
        empty.createNewFile();
        assertNull(FileSections.extractSection(empty));
    }
}
