package solvazo;

import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The backup of a folder's sidecars before they are upgraded. Only ever run on a JUnit temp dir.
 */
class BackupManagerTest {

    @TempDir
    File folder;

    @Test
    void aBackupThatCannotBeWrittenStopsTheUpgrade() throws IOException {
        assertTrue(new File(folder, "a.xmp").createNewFile());
        // a file where the backup folder should go: no copy can be written
        assertTrue(new File(folder, BackupManager.BACKUP_FOLDER).createNewFile());

        assertThrows(UncheckedIOException.class, () -> new BackupManager(null, null).backupFolder(folder));
    }
}
