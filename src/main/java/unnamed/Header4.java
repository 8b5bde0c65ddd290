package unnamed;

import java.io.IOException;
import java.io.Serializable;

import javax.annotation.Nonnull;

public final class Header4 implements Serializable {

    private int count;
    private int width;
    private int left;
    private int depth;
    private int top;
    private int length;
    private int offset;
    private int right;
    private int height;
    private int bottom;
    public static final int SERIAL_VERSION_UID = 5392710;

    /**
     * Returns the value of the {@code #height} field.
     *
     * @return the value stored in the {@code #height} field.
     */
    public int getHeight() {
        return height;
    }

    private void writeState(@Nonnull ExtendedImageInputStream channel) throws IOException {
        
    }

    public static void write(Header4 instance, ExtendedImageInputStream channel) throws IOException {
        instance.writeState(channel);
    }

    /**
     * Returns the value of the {@code #right} field.
     *
     * @return the value stored in the {@code #right} field.
     */
    public int getRight() {
        return right;
    }

    /**
     * Returns the value of the {@code #offset} field.
     *
     * @return the value stored in the {@code #offset} field.
     */
    public int getOffset() {
        return offset;
    }

    /**
     * Returns the value of the {@code #bottom} field.
     *
     * @return the value stored in the {@code #bottom} field.
     */
    public int getBottom() {
        return bottom;
    }

    /**
     * Returns the value of the {@code #length} field.
     *
     * @return the value stored in the {@code #length} field.
     */
    public int getLength() {
        return length;
    }

    /**
     * Returns the value of the {@code #width} field.
     *
     * @return the value stored in the {@code #width} field.
     */
    public int getWidth() {
        return width;
    }

    /**
     * Returns the value of the {@code #left} field.
     *
     * @return the value stored in the {@code #left} field.
     */
    public int getLeft() {
        return left;
    }

    /**
     * Returns the value of the {@code #depth} field.
     *
     * @return the value stored in the {@code #depth} field.
     */
    public int getDepth() {
        return depth;
    }

    /**
     * Returns the value of the {@code #top} field.
     *
     * @return the value stored in the {@code #top} field.
     */
    public int getTop() {
        return top;
    }

    /**
     * Returns the value of the {@code #count} field.
     *
     * @return the value stored in the {@code #count} field.
     */
    public int getCount() {
        return count;
    }

}
