/*
 * When the window is closing, clears the main window's toggle button selection first, then hands
 * off to its closing handler.
 */
package solvazo;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class MainWindowCloseListener extends WindowAdapter {
    final MainWindow mainWindow;

    MainWindowCloseListener(MainWindow w) {
        this.mainWindow = w;
    }

    @Override
    public void windowClosing(WindowEvent e) {
        mainWindow.windowToggleButton.setSelected(false);
        mainWindow.handleWindowClosing();
    }
}
