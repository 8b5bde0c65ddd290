/*
 * Static helpers: a String cast, and a pass-through of file and volume to StringDecoder.play.
 */
package unnamed;

import java.io.File;

public class WorkerLauncher {
    public static String decode(Object s) {
        return (String) s;
    }

    public static void play(File file, int volume) {
        StringDecoder.play(file, volume);
    }
}
