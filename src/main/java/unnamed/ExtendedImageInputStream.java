package unnamed;

import java.io.IOException;

import javax.annotation.Nonnegative;
import javax.imageio.stream.ImageInputStream;

/**
 * Extension to {@code ImageInputStream}
 */
public interface ExtendedImageInputStream extends ImageInputStream {
    /**
     * Gets the current offset
     * 
     * @return current offset
     */
    @Nonnegative long getOffset();

    /**
     * Sets a subrange of the stream
     * 
     * @param pos start position
     * @param len length
     */
    void setRange(@Nonnegative int pos, @Nonnegative int len);

    /**
     * Moves to the given position
     * 
     * @param pos new position
     */
    void skipTo(@Nonnegative int pos) throws IOException;

    /**
     * Modifies the current limit
     * 
     * @param limit limit
     */
    void setLimit(@Nonnegative long limit);

    /**
     * Clears the buffer
     */
    void clearBuffer();

    /**
     * Setups the stream to strict or non-strict mode
     * 
     * @param strict <b>true</b> for strict mode, <b>false</b> for
     * non-strict mode
     */
    void setStrict(boolean strict);
}
