package unnamed;

import java.awt.AlphaComposite;
import java.awt.Graphics2D;
import java.io.File;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import solvazo.SolvaZoMain;

public class SequenceRenderer
{
    ImageUtils                 imageUtils = new ImageUtils();

    /**
     * awaits a shutdown
     * @param executor the executor
     */
    private void awaitShutdown(final ExecutorService executor)
    {
        executor.shutdown();
        try {
            executor.awaitTermination(1, TimeUnit.MINUTES);
        } catch (InterruptedException e) {
            executor.shutdownNow();
        }
        // Wait until all threads are finished
        while (!executor.isTerminated()) {
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                executor.shutdownNow();
            }
        }
    }
    
    public static String decodeText(Object encoded)
    {
        String str1 = (String)encoded;
        int reserved = (3 ^ 5) << 4 ^ 3 << 1;
        int length = str1.length();
        char[] chars = new char[length];
        int secondKey = 4 << 3;
        int m = length - 1;
        int firstKey = (3 ^ 5) << 4 ^ 5 << 1;
        while (m >= 0)
        {
            chars[m] = (char)(str1.charAt(m) ^ firstKey);
            m--;
            if (m < 0)
                break;
            chars[m] = (char)(str1.charAt(m) ^ secondKey);
            m--;
        }
        return new String(chars);
    }
    
    /**
     * blends each frame with the previous one and renders the frames in parallel
     * @param fileList the file list
     * @param previous the frame blended over the next one, may be null
     * @param saveFile the save file
     * @param opacity the blending opacity in percent, limited to 1..95
     * @return the last frame of the list
     */
    private ImageFileRecord renderSequence(final CopyOnWriteArrayList<ImageFileRecord> fileList, ImageFileRecord previous, final File saveFile, int opacity)
    {
        ExecutorService executor = Executors.newCachedThreadPool();
        RenderProgress progress = new RenderProgress(this);
        for (int i3 = 0; i3 < fileList.size(); i3++) {
            final ImageFileRecord current = fileList.get(i3);
            if (previous != null) {
                Graphics2D g2d = current.getImage().createGraphics();
                if(opacity < 1)
                {
                    opacity = 1;
                }
                
                if(opacity > 95)
                {
                    opacity = 95;
                }
                g2d.setComposite(AlphaComposite.SrcOver.derive(((float)opacity)/100f));
                g2d.drawImage(previous.getImage(), 0, 0, null);
            }
            if (previous != null) {
                previous.getImage().getGraphics().dispose();
            }
            previous = current;
            Runnable task = new FrameRenderTask(this,previous,progress,saveFile);
            executor.execute(task);
        }
        awaitShutdown(executor);
        progress.finish();
        return previous;
    }
    
    /**
     * processes the frames
     * @param fileList the file list
     */
    private void processFrames(final CopyOnWriteArrayList<ImageFileRecord> fileList)
    {
        ExecutorService executor = Executors.newFixedThreadPool(SolvaZoMain.getThreadCount());
        for (int i2 = 0; i2 < fileList.size(); i2++) {
            final int i3 = i2;
            Runnable task = new FrameProcessTask(this,fileList,i3);
            executor.execute(task);
        }
        awaitShutdown(executor);
    }
}
