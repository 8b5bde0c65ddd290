package solvazo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import solvazo.photo.PrefixImageFileFilter;
import solvazo.photo.PrefixNameFilter;

/**
 * How the window looks at a folder's files: the output files of a sequence are found by its name
 * (PrefixFileFilter), a folder about to be deleted lists its visible files (VisibleFileFilter), the
 * first photo is looked for in its sub-folders (DirectoryFilter), files are ordered by name
 * (FileNameComparator), and each image filter keeps its own prefix (PrefixImageFileFilter, PrefixNameFilter).
 */
class PrefixFileFilterTest {

    @TempDir
    File dir;

    private File file(String name) throws IOException {
        File file = new File(dir, name);
        assertTrue(file.createNewFile());
        return file;
    }

    private File folder(String name) {
        File folder = new File(dir, name);
        assertTrue(folder.mkdir());
        return folder;
    }

    private static List<String> names(File[] files) {
        return Arrays.stream(files).map(File::getName).sorted().toList();
    }

    @Test
    void findsTheFilesOfASequenceByItsNameInAnyCase() throws IOException {
        file("Sunset_0001.dng");
        file("sunset-export.MP4");
        file("Sunrise_0001.dng");
        folder("SUNSET_backup");

        // files only, whose name starts with the sequence's name, whatever the case
        assertEquals(List.of("Sunset_0001.dng", "sunset-export.MP4"),
                names(dir.listFiles(new PrefixFileFilter(null, "SUNSET"))));
    }

    @Test
    void listsVisibleFilesAndSubFolders() throws IOException {
        file(".DS_Store");
        file("IMG_0001.jpg");
        folder(".cache");
        folder("day1");

        assertEquals(List.of("IMG_0001.jpg", "day1"), names(dir.listFiles(new VisibleFileFilter(null))));
        assertEquals(List.of(".cache", "day1"), names(dir.listFiles(new DirectoryFilter(null))));
    }

    @Test
    void ordersFilesByTheirNamesCharacterByCharacter() {
        Vector<File> files = new Vector<>();
        for (String name : new String[] {"img_2.dng", "IMG_9.dng", "IMG_10.dng", "a/IMG_1.dng"}) {
            files.add(new File(dir, name));
        }
        files.sort(new FileNameComparator(null));

        // by name alone, not path; upper case before lower case, "10" before "9"
        assertEquals(List.of("IMG_1.dng", "IMG_10.dng", "IMG_9.dng", "img_2.dng"),
                files.stream().map(File::getName).toList());
    }

    @Test
    void eachImageFilterKeepsItsOwnPrefix() {
        // the image extensions are hidden strings, empty here: a name without extension is an image
        PrefixImageFileFilter sunset = new PrefixImageFileFilter("Sunset");
        new PrefixImageFileFilter("Sunrise");
        PrefixNameFilter sunsetNames = new PrefixNameFilter("Sunset");
        new PrefixNameFilter("Sunrise");

        assertTrue(sunset.accept(new File(dir, "Sunset_0001")));
        assertFalse(sunset.accept(new File(dir, "Sunrise_0001")));
        assertTrue(sunsetNames.accept(dir, "Sunset_0001"));
        assertFalse(sunsetNames.accept(dir, "Sunrise_0001"));
    }
}
