/*
 * Shows or hides the preview window on each action, creating it on first use.
 */
package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PreviewToggleListener implements ActionListener {
    final MainWindow owner;

    PreviewToggleListener(MainWindow owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
        if (this.owner.previewWindow == null) {
            // Creation comes before the visibility check, which relies on createPreviewWindow
            // assigning previewWindow.
            this.owner.createPreviewWindow();
        }

        if (this.owner.previewWindow.isVisible()) {
            this.owner.hidePreviewWindow();
        }
        else {
            this.owner.showPreviewWindow();
        }

    }
}
