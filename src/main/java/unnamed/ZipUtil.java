/*
 * Reads a zip archive entry by entry through ZipInputStream. It either extracts every entry under
 * a destination folder or returns the name of the first file entry with a given prefix. Extraction
 * resolves each target path canonically and skips any that would land outside the destination,
 * then writes file contents or creates a directory.
 */
package unnamed;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ZipUtil {

    // XOR-decodes from the last character backwards, alternating two keys
    public static String decodeString(Object input) {
        String inputString = (String) input;
        int key = 96 ^ 9;
        char[] char_list = new char[inputString.length()];
        int obfuscatedKey = 112 ^ 9;

        int index = char_list.length - 1;
        int obfuscationLoops = 24 ^ 7;
        while (index >= 0) {

            char_list[index] = (char) (inputString.charAt(index) ^ obfuscationLoops);
            --index;
            if (index < 0) {
                break;
            }
            char_list[index] = (char) (inputString.charAt(index) ^ obfuscatedKey);
            --index;
        }
        return new String(char_list);
    }

    private static void writeEntry(ZipInputStream zis, String entryName) throws IOException {

        // Copies in 4096-byte chunks until read returns -1, which ZipInputStream reports at the
        // end of the current entry, not the end of the whole archive.
        int read = 0, buffSize = 4096;
        byte[] buffer = new byte[buffSize];
        // FileOutputStream replaces an existing file of the same name, and the parent folder must
        // already exist.
        try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(entryName))) {
            while ((read = zis.read(buffer)) != -1)
                bos.write(buffer, 0, read);
        }
    }

    private static boolean isOutside(String destination, String path) throws IOException {
        // The trailing separator stops a sibling such as dest2 from passing as inside dest.
        String base = new File(destination).getCanonicalPath() + File.separator;
        return !new File(path).getCanonicalPath().startsWith(base);
    }

    public static void unzip(String zipFile, String destination) throws IOException {

        try (FileInputStream fis = new FileInputStream(zipFile)) {
            try (ZipInputStream zis = new ZipInputStream(fis)) {

                ZipEntry ze = zis.getNextEntry();

                while (ze != null) {
                    // An entry name containing .. can resolve above the destination, which
                    // isOutside catches after resolving canonical paths.
                    String entryName = destination + File.separator + ze.getName();
                    if (isOutside(destination, entryName)) {
                        // entries resolving outside the destination are skipped
                    } else if (!ze.isDirectory()) {
                        writeEntry(zis, entryName);
                    } else {
                        File dir = new File(entryName);
                        // mkdir creates only the last folder level, so nested entries depend on
                        // their parent directory entries coming earlier in the archive.
                        dir.mkdir();
                    }
                    // Closing the entry moves the stream past any unread data before the next
                    // header is read.
                    zis.closeEntry();
                    ze = zis.getNextEntry();

                }

            } catch (IOException ex) {

                throw ex;

            }
        } catch (IOException ex) {
            throw ex;
        }

    }

    public static String findEntry(String zipFile, String startsWithText) throws IOException {

        try (FileInputStream fis = new FileInputStream(zipFile)) {
            try (ZipInputStream zis = new ZipInputStream(fis)) {

                ZipEntry ze = zis.getNextEntry();

                while (ze != null) {

                    // Directory entries are never returned; an empty prefix matches the first file
                    // entry.
                    if (!ze.isDirectory()) {
                        if (ze.getName().startsWith(startsWithText)) {
                            return ze.getName();
                        }
                    }
                    zis.closeEntry();
                    ze = zis.getNextEntry();

                }

            } catch (IOException ex) {

                throw ex;

            }
        } catch (IOException ex) {
            throw ex;
        }

        // When no file entry matches, including for an empty archive, the result is null.
        return null;
    }
}
