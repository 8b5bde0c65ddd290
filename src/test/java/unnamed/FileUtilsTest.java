package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Files of a sequence moved, copied and cleared, all inside a temporary folder; names split and stripped of their date. */
class FileUtilsTest {

    private static File write(File dir, String name, String text) throws IOException {
        File f = new File(dir, name);
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), text.getBytes("UTF-8"));
        return f;
    }

    @Test
    void movesCopiesAndClearsFolders(@TempDir File dir) throws IOException {
        File photo = write(dir, "in/a.jpg", "jpeg");
        File moved = new File(dir, "out.jpg");
        assertTrue(FileUtils.moveFile(photo, moved));
        assertFalse(photo.exists());
        assertArrayEquals("jpeg".getBytes("UTF-8"), Files.readAllBytes(moved.toPath()));
        // a folder that is not there: neither renamed nor copied, the source stays
        assertFalse(FileUtils.moveFile(moved, new File(dir, "missing/out.jpg")));
        assertTrue(moved.exists());

        File copy = new File(dir, "copy.jpg");
        FileUtils.copyFile(moved, copy);
        assertArrayEquals(Files.readAllBytes(moved.toPath()), Files.readAllBytes(copy.toPath()));

        // clearing keeps the folder, deleting removes it, with every level below
        File project = new File(dir, "project");
        write(project, "one.jpg", "1");
        write(project, "sub/two.jpg", "2");
        write(project, "sub/deeper/three.jpg", "3");
        assertTrue(FileUtils.deleteContents(project));
        assertTrue(project.isDirectory());
        assertEquals(0, project.list().length);
        write(project, "sub/four.jpg", "4");
        assertTrue(FileUtils.deleteDirectory(project));
        assertFalse(project.exists());
        // a folder that is not there cannot be deleted
        assertFalse(FileUtils.deleteDirectory(project));
        assertTrue(moved.exists() && copy.exists());
    }

    @Test
    void tellsReadableFilesFromMissingOnes(@TempDir File dir) throws IOException {
        File touched = new File(dir, "touched");
        FileUtils.touchFile(touched);
        assertTrue(touched.isFile());
        assertEquals(0, touched.length());
        assertFalse(FileUtils.isUnreadable(touched));
        assertFalse(FileUtils.isInUse(touched));

        File missing = new File(dir, "missing");
        assertTrue(FileUtils.isUnreadable(missing));
        assertFalse(FileUtils.isInUse(missing));
    }

    @Test
    void splitsNamesAndStripsTheirDatePrefix() {
        assertEquals("JPG", FileUtils.getExtension("IMG_0001.JPG"));
        assertEquals("archive.tar", FileUtils.removeExtension("archive.tar.gz"));
        assertEquals("gz", FileUtils.getFileExtension(new File("archive.tar.gz")));
        // a leading or a trailing dot is no extension
        assertEquals("", FileUtils.getExtension(".hidden"));
        assertEquals(".hidden", FileUtils.removeExtension(".hidden"));
        assertEquals("name.", FileUtils.removeExtension("name."));

        // yyyy_mm_ and yyyymmdd_hh_ prefixes go, other names stay
        assertEquals("IMG_0001.jpg", FileUtils.stripDatePrefix("2023_05_IMG_0001.jpg"));
        assertEquals("IMG_0001.jpg", FileUtils.stripDatePrefix("20230517_14_IMG_0001.jpg"));
        assertEquals("IMG_0001.jpg", FileUtils.stripDatePrefix("IMG_0001.jpg"));
        assertEquals("", FileUtils.stripDatePrefix(""));
    }
}
