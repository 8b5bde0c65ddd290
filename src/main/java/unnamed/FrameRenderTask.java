package unnamed;

import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import solvazo.AppLogger;

/**
 * Writes one rendered frame of a {@link SequenceRenderer}: into the save folder under the
 * frame's own file name, or to the save file itself.
 */
public class FrameRenderTask implements Runnable
{
    public final SequenceRenderer renderer;
    private final ImageFileRecord frame;
    private final RenderProgress progress;
    private final File saveFile;

    public FrameRenderTask(SequenceRenderer renderer, ImageFileRecord frame, RenderProgress progress, File saveFile)
    {
        this.renderer = renderer;
        this.frame = frame;
        this.progress = progress;
        this.saveFile = saveFile;
    }

    @Override
    public void run()
    {
        File target = saveFile.isDirectory() ? new File(saveFile, frame.getFile().getName()) : saveFile;
        String name = target.getName();
        String format = name.substring(name.lastIndexOf('.') + 1);
        try {
            ImageIO.write(frame.getImage(), format, target);
            progress.frameDone();
        } catch (IOException e) {
            AppLogger.error(target.getPath(), e);
        }
    }
}
