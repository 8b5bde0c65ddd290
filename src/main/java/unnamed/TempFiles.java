package unnamed;

import java.io.File;
import java.util.Random;

/**
 * Utility class for scratch files.
 */
public final class TempFiles {

    private static final Random random = new Random();
    private static File tempDir;

    /**
     * Returns a file with a random name in a scratch directory; only the
     * directory itself is created. Unless a system property is set, the file
     * is deleted upon jvm termination.
     *
     * @param prefix String that is prefixed to the random file name
     * @param suffix String that will be postfixed to the random file name
     * @return the File object.
     */
    public static File createTempFile(String prefix, String suffix) {
        if (tempDir == null) {
            tempDir = new File(System.getProperty(SuffixDecoder.decode("")), LittleEndianRandomAccessFile.j(""));
            tempDir.mkdir();  //if the dir already exists no error occurs
            // removed on jvm exit unless the property is set
            if (System.getProperty(SuffixDecoder.decode("")) == null) {
                tempDir.deleteOnExit();
            }
        }

        File file = new File(tempDir, prefix + random.nextInt() + suffix);
        // deleted on jvm exit unless the property is set
        if (System.getProperty(LittleEndianRandomAccessFile.j("")) == null) {
            file.deleteOnExit();
        }

        return file;
    }
}
