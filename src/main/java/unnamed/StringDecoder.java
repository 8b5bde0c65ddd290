/*
 * Starts audio playback on a background worker submitted to a shared executor, and offers string
 * helpers, one of which applies a per-character XOR mask.
 */
package unnamed;

import java.io.File;

import javax.swing.SwingWorker;

import solvazo.settings.LRTSettings;

public class StringDecoder {

    public static void play(File file, int volume) {
        SwingWorker worker = new AudioClipWorker(file, volume);
        TaskExecutor.getInstance().submit(worker);
    }

    /**
     * Takes the volume from the shared settings instance.
     */
    public static void play(File file) {
        play(file, LRTSettings.getInstance().volumeLevel);
    }

    public static String decode(Object s) {
        s = (String) s;
        int len = ((String) s).length();
        char[] b = new char[len];
        char c;
        // Walks from the last character backwards, XOR-ing it with one mask and the character
        // before it with another, so the masks alternate by position counted from the end.
        for (int i = len - 1; i >= 0; i--) {
            c = ((String) s).charAt(i);
            c = (char) (c ^ ((5 ^ 2) << 4) ^ (2 << 1));
            b[i] = (char) c;

            if (--i < 0)
                break;

            c = ((String) s).charAt(i);
            c = (char) (c ^ ((5 ^ 2) << 4) ^ (5 ^ 2));
            b[i] = (char) c;
        }

        return new String(b);
    }

    public static String decodeString(Object s) {
        return (String) s;
    }

    public static String unscramble(Object s) {
        return (String) s;
    }
}
