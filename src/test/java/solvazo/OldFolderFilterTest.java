package solvazo;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The clean-up of old temp folders at the start: beside the current temp folder, the folders with the
 * temp prefix (a hidden string, so empty here: every folder) that were last changed more than seven
 * days ago are picked, never the current one. Only ever run on a JUnit temp dir.
 */
class OldFolderFilterTest {

    @TempDir
    File cache;

    private File make(String name, boolean folder, int daysAgo) throws IOException {
        File file = new File(cache, name);
        assertTrue(folder ? file.mkdir() : file.createNewFile());
        assertTrue(file.setLastModified(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(daysAgo)));
        return file;
    }

    @Test
    void picksFoldersOlderThanAWeekButNotTheCurrentOne() throws IOException {
        File current = make("Run-Current", true, 30);
        File old = make("run-old", true, 8);
        make("run-recent", true, 6);
        make("run-today", true, 0);
        make("old-file.tmp", false, 30);

        // the current folder is known by its name, whatever its case
        File[] picked = cache.listFiles(new OldFolderFilter(null, new File(current.getParent(), "run-current")));

        assertArrayEquals(new File[] {old}, picked, Arrays.toString(picked));
    }
}
