package unnamed;

import java.awt.image.BufferedImage;

/**
 * An in-memory cached frame.
 * The <code>isValid</code> operation can be used to determine when the
 * frame has expired.
 */
public class CachedFrame {
    private BufferedImage image = null;
    private boolean valid = false;
    private long timestamp = -1;
    long sequenceId = -1;

    public void setImage(final BufferedImage image) {
        this.image = image;
    }

    public long getSequenceId() {
        return sequenceId;
    }

    public CachedFrame(final RenderDialog dialog, final BufferedImage image) {
        this.image = image;
    }

    public void setSequenceId(final long sequenceId) {
        this.sequenceId = sequenceId;
    }

    /**
     * Retrieve the actual cached image
     *
     * @return the cached image or null, if no image is set
     */
    public BufferedImage getImage() {
        return image;
    }

    /**
     * Indicate whether the frame is still valid.
     *
     * @return true, if the frame is still valid, otherwise false
     */
    public boolean isValid() {
        // check time stamp
        if ((System.currentTimeMillis() - timestamp) > 10000) {
            valid = false;
        }
        return valid;
    }

    /**
     * Indicate whether this frame should be regarded as valid.
     *
     * @param valid the validity of the frame
     */
    public void setValid(final boolean valid) {
        this.valid = valid;
        this.timestamp = System.currentTimeMillis();
    }

}
