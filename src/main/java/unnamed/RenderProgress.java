package unnamed;

/**
 * Counts the frames that the tasks of a {@link SequenceRenderer} have written.
 */
public class RenderProgress
{
    public final SequenceRenderer renderer;
    private int framesDone;
    private boolean finished;

    public RenderProgress(SequenceRenderer renderer)
    {
        this.renderer = renderer;
    }

    public synchronized void frameDone()
    {
        framesDone++;
    }

    public synchronized int getFramesDone()
    {
        return framesDone;
    }

    public synchronized void finish()
    {
        finished = true;
    }

    public synchronized boolean isFinished()
    {
        return finished;
    }
}
