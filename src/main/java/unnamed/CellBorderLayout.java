/*
 * Derives an image's border insets and pixel size from maker-note metadata, which the context must
 * supply as a CanonMakerNoteReader, or the cast fails. The left and top insets are read directly.
 * The right and bottom insets are the image width and height minus two further values, which are
 * treated as the inclusive index of the last column and row. Both methods log on entry and log
 * their result.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.Insets;

public class CellBorderLayout extends ImageLayout
{
    private static final LoggerWrapper log;
    
    @Override
    public Insets getInsets(final ImageContext input) {
        CellBorderLayout.log.debug(SerialProxy.unscramble(""));
        final CanonMakerNoteReader dir = (CanonMakerNoteReader)input.getRawMetadata();
        final int thickness_left = dir.getContinuousDrive();
        final int thickness_up = dir.getFlashMode();
        final int imageWidth = dir.getImageWidth();
        // Example: width 6000 with a getAfPointSelected value of 5989 leaves 6000 - 5989 - 1 = 10
        // columns on the right.
        final int thickness_right = imageWidth - dir.getAfPointSelected() - 1;
        final int imageHeight = dir.getImageHeight();
        final int thickness_down = imageHeight - dir.getFocusDistance() - 1;
        final Insets toReturn = new Insets(thickness_up, thickness_left, thickness_down, thickness_right);
        CellBorderLayout.log.debug(Term.unscramble(""), toReturn);
        return toReturn;
    }
    
    @Override
    public Dimension getImageSize(final ImageContext input) {
        CellBorderLayout.log.debug(SerialProxy.unscramble(""));
        final CanonMakerNoteReader dir = (CanonMakerNoteReader)input.getRawMetadata();
        // Columns come from getLensType and rows from getIsoSpeed, not from the width and height
        // used in getInsets.
        final int imageCols = dir.getLensType();
        final int imageRows = dir.getIsoSpeed();
        final Dimension toReturn = new Dimension(imageCols, imageRows);
        CellBorderLayout.log.debug(Term.unscramble(""), toReturn);
        return toReturn;
    }
    
    static {
        log = createLogger(CellBorderLayout.class);
    }
}
