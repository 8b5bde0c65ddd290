/*
 * Shows the preview panel's overlays while the watched item is selected, hides them when
 * deselected, then refreshes the main window's display.
 */
package solvazo;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class ShowStateItemListener implements ItemListener {
    final MainWindow mainWindow;

    ShowStateItemListener(MainWindow w) {
        this.mainWindow = w;
    }

    @Override
    public void itemStateChanged(ItemEvent itemEvent) {
        mainWindow.getPreviewPanel().setOverlaysVisible(itemEvent.getStateChange() == ItemEvent.SELECTED);
        mainWindow.refreshDisplay();
    }
}
