package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

import solvazo.settings.LRTSettings;
import solvazo.settings.RenderPreset;

class RenderDialogTest {

    @Test
    void theEncoderReadsThePipedImagesAndWritesWithTheRenderSettings() {
        RenderPreset settings = new RenderPreset();
        settings.setFrameRate("25");
        settings.setCodec("libx264");
        settings.setBitrate(8000);
        settings.setOutputResV(720);
        File output = new File("out.mp4");

        assertEquals(Arrays.asList(LRTSettings.getInstance().pathToFFMPEG, "-y", "-f", "image2pipe", "-framerate", "25",
                "-i", "-", "-c:v", "libx264", "-b:v", "8000k", "-vf", "scale=-2:720", output.getPath()),
                RenderDialog.encoderCommand(settings, output));
    }
}
