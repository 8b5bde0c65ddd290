/*
 * Closes the photo manager when the user starts closing the window.
 */
package solvazo;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class WindowCloseListener extends WindowAdapter {
    final MainWindow owner;

    public void windowClosing(WindowEvent e) {
        this.owner.photoManager.close();
    }

    WindowCloseListener(MainWindow owner) {
        this.owner = owner;
    }
}
