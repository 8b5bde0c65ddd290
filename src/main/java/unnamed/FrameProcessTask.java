/*
 * Loads the image for one frame, picked by index from a shared list, and stores it on that frame
 * record through the renderer's image utilities. A read failure is logged with the file path and
 * leaves the record's image untouched.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

import solvazo.AppLogger;

/**
 * Reads the image of one frame of a {@link SequenceRenderer}'s list from its file.
 */
public class FrameProcessTask implements Runnable
{
    public final SequenceRenderer renderer;
    private final List<ImageFileRecord> frames;
    private final int index;

    public FrameProcessTask(SequenceRenderer renderer, List<ImageFileRecord> frames, int index)
    {
        this.renderer = renderer;
        this.frames = frames;
        this.index = index;
    }

    @Override
    public void run()
    {
        ImageFileRecord frame = frames.get(index);
        try {
            frame.setImage(renderer.imageUtils.readImage(frame.getFile()));
        } catch (IOException e) {
            AppLogger.error(frame.getFile().getPath(), e);
        }
    }
}
