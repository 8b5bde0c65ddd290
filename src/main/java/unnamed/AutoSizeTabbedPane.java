package unnamed;

import java.awt.Dimension;

import javax.swing.JTabbedPane;

/**
 * A basic extension of the <code>JTabbedPane</code> class, which
 * automatically resizes it's height to match that of the currently selected
 * tab's contents.
 */
public class AutoSizeTabbedPane extends JTabbedPane {

    /**
     * Modes
     */
    public final static int MODE_FIXED = 0;
    public final static int MODE_AUTO = 1;

    /**
     * Constructs a new tabbed pane.
     */
    public AutoSizeTabbedPane() {
        super();
        // The pane is shown without a border.
        setBorder(null);
    }

    /**
     * Returns the preferred size of the pane, which is 25 pixels more
     * than the preferred height of the current tab's contents, plus the
     * contents' visible height when that is positive.
     */
    @Override
    public Dimension getPreferredSize() {
        // The current component is the displayed panel
        CollapsibleRowPanel current = (CollapsibleRowPanel) getSelectedComponent();
        int collapseExpand = current.getVisibleHeight();
        int height = 25 + current.getPreferredHeight();
        if (collapseExpand > 0) {
            height += collapseExpand;
        }
        return new Dimension(getSize().width, height);
    }
}
