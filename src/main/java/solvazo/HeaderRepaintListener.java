/*
 * Refreshes the window's display and then repaints the table header, so header text follows the
 * new state.
 */
package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class HeaderRepaintListener implements ActionListener {
    final MainWindow owner;

    public void actionPerformed(ActionEvent e) {
        this.owner.refreshDisplay();
        this.owner.getTable().getTableHeader().repaint();
    }

    HeaderRepaintListener(MainWindow owner) {
        this.owner = owner;
    }
}
