/*
 * Passes each action event it receives on to the filter panel given at construction, calling its
 * onClearSelection handler with that event.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to a filter panel.
 */
public class ActionForwarder10 implements ActionListener {
    public final FilterPanel target;

    @Override
    public void actionPerformed(ActionEvent e) {
        target.onClearSelection(e);
    }

    public ActionForwarder10(FilterPanel filterPanel) {
        this.target = filterPanel;
    }
}
