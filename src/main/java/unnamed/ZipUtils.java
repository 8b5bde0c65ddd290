/*
 * Static helpers: a String cast, plus pass-throughs to ZipUtil that unzip into a destination or
 * find an entry by its starting text.
 */
package unnamed;

import java.io.IOException;

public class ZipUtils {
    public static String decodeString(Object s) {
        return (String) s;
    }

    public static void unzip(String zipFile, String destination) throws IOException {
        ZipUtil.unzip(zipFile, destination);
    }

    public static String findEntryName(String zipFile, String startsWithText) throws IOException {
        return ZipUtil.findEntry(zipFile, startsWithText);
    }
}
