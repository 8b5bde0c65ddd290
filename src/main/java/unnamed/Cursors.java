package unnamed;

/**
 * The record types that end the block of cell records of a sheet: the drawing, object, text box, note,
 * window, conditional format, validation and link records that follow it, and the end of the stream.
 */
public final class Cursors {
    private static final int[] END_TYPES = {
        0x000A, 0x00EC, 0x00ED, 0x005D, 0x01B6, 0x001C, 0x023E, 0x01B0, 0x01B2, 0x01B8,
    };

    private Cursors() {
    }

    /** @return whether a record of this type ends the block of cell records */
    public static boolean isEnd(final int type) {
        for (int i = 0; i < END_TYPES.length; i++) {
            if (END_TYPES[i] == type) {
                return true;
            }
        }
        return false;
    }
}
