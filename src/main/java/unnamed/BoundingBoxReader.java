package unnamed;

import java.awt.Rectangle;
import java.nio.ByteBuffer;

import javax.annotation.Nonnull;

/**
 * Used to get the image bounding box. It is stored as four double values:
 * left, top, right and bottom in that sequence, which are scaled by one half.
 */
public final class BoundingBoxReader extends Payload
{
    private static final int X_OFFSET = 30;
    private static final int Y_OFFSET = 38;
    private static final int RIGHT_OFFSET = 46;
    private static final int BOTTOM_OFFSET = 54;

    @Nonnull
    private final ByteBuffer buffer;


    public BoundingBoxReader(@Nonnull ByteBuffer buffer)
    {
        this.buffer = buffer;
    }

    @Override
    @Nonnull
    public Rectangle getBounds() {
        Rectangle result = new Rectangle(0,0,0,0);
        double factor = 0.5;
        result.x = (int) Math.round(this.buffer.getDouble(X_OFFSET) * factor);
        result.y = (int) Math.round(this.buffer.getDouble(Y_OFFSET) * factor);
        int right = (int) Math.round(this.buffer.getDouble(RIGHT_OFFSET) * factor);
        int bottom = (int) Math.round(this.buffer.getDouble(BOTTOM_OFFSET) * factor);
        result.width = right - result.x - 1 + 1;
        result.height = bottom - result.y - 1 + 1;
        return result;
    }
}
