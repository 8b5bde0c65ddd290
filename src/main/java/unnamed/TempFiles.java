package unnamed;

import java.io.File;
import java.io.IOException;

/**
 * Utility class for scratch files.
 */
public final class TempFiles {

    private static File tempDir;

    /**
     * Creates an empty file with a random name in a scratch directory, which
     * is created too. Unless a system property is set, the file is deleted
     * upon jvm termination.
     *
     * @param prefix String that is prefixed to the random file name
     * @param suffix String that will be postfixed to the random file name
     * @return the File object.
     * @throws IOException if the file could not be created
     */
    public static File createTempFile(String prefix, String suffix) throws IOException {
        if (tempDir == null) {
            tempDir = new File(System.getProperty(SuffixDecoder.decode("")), LittleEndianRandomAccessFile.j(""));
            tempDir.mkdir();  //if the dir already exists no error occurs
            // removed on jvm exit unless the property is set
            if (System.getProperty(SuffixDecoder.decode("")) == null) {
                tempDir.deleteOnExit();
            }
        }

        File file = File.createTempFile(prefix, suffix, tempDir);
        // deleted on jvm exit unless the property is set
        if (System.getProperty(LittleEndianRandomAccessFile.j("")) == null) {
            file.deleteOnExit();
        }

        return file;
    }
}
