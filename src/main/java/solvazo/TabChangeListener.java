/*
 * Forwards tab selection changes to the window, and only when the event comes from a JTabbedPane.
 */
package solvazo;

import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class TabChangeListener implements ChangeListener {
    final MainWindow owner;

    TabChangeListener(MainWindow owner) {
        this.owner = owner;
    }

    public void stateChanged(ChangeEvent e) {
        if (e.getSource() instanceof JTabbedPane) {
            JTabbedPane t = (JTabbedPane) e.getSource();
            this.owner.onTabChanged(t);
        }

    }
}
