package unnamed;

/**
 * An entry of the entries section of a {@link TableFile}: its code, its size and its count of channels.
 */
public class SegmentInfo {

    private final int code;

    private final int width;

    private final int height;

    private final int channels;

    public SegmentInfo(int code, int width, int height, int channels) {
        this.code = code;
        this.width = width;
        this.height = height;
        this.channels = channels;
    }

    public int getCode() {
        return code;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getChannels() {
        return channels;
    }
}
