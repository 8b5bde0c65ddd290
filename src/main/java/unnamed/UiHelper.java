package unnamed;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.event.ActionListener;

/**
 * Utility functions for the client of the application
 */
public class UiHelper {

    public final static Cursor WAIT_CURSOR = new Cursor(Cursor.WAIT_CURSOR);
    public final static Cursor DEFAULT_CURSOR = new Cursor(Cursor.DEFAULT_CURSOR);
    public final static int DEFAULT_SIZE = 50;


    private UiHelper() {

    }

    /**
     * Create a WaitCursor listener
     *
     * @param parent    The component that should be marked non-usable
     * @param forwardTo The listener that should be forwarded the event
     * @return The waitcursor actionlistener
     */
    public static ActionListener createListener(Component parent, ActionListener forwardTo) {
        return new WaitCursorActionListener(parent, forwardTo);
    }

}
