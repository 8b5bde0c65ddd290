package unnamed;

import java.io.File;
import java.io.IOException;

/**
 * Names derived from strings.
 */
public class StringTools {

    /**
     * The name of the cache folder of a sequence: the hash of the sequence's canonical path.
     */
    public static String toCacheName(String path) throws IOException {
        return StringUtils.hashString(new File(path).getCanonicalPath());
    }
}
