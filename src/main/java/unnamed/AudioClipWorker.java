/*
 * Plays a sound file once on a SwingWorker background thread. Before starting the clip, it sets
 * the clip's master gain from a 0–100 volume; any failure is only logged.
 */
package unnamed;

import java.io.File;

import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.FloatControl;
import javax.swing.SwingWorker;

import solvazo.AppLogger;

public class AudioClipWorker extends SwingWorker<String, Void> {
    public final int volume;
    public final File file;

    @Override
    public void done() {
    }

    @Override
    public String doInBackground() {
        try {
            Clip clip = AudioSystem.getClip();
            clip.open(AudioSystem.getAudioInputStream(file));
            FloatControl gainControl = (FloatControl) clip.getControl(FloatControl.Type.MASTER_GAIN);
            int newValue = volume;
            // clamp the volume to 0..100 percent
            newValue = newValue < 0 ? 0 : newValue;
            newValue = newValue > 100 ? 100 : newValue;
            // convert the percentage to an attenuation in decibels
            double ratio = 1.0 / (newValue / 100.0);
            double dB = 20.0 * Math.log10(ratio);
            gainControl.setValue(-(float) dB);
            // start returns at once, and playback goes on after this method has returned.
            clip.start();
        } catch (Exception e) {
            AppLogger.error(JPEGSegment.j(""), e);
        }
        return ProcessingTask.decodeText("");
    }


    public AudioClipWorker(File file, int volume) {
        super();
        this.file = file;
        this.volume = volume;
    }


}
