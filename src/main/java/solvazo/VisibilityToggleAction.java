/*
 * Flips the main window's toggled panel between shown and hidden on each click, then sets the
 * button's icon to match: the hide icon while the panel is visible, the show icon otherwise.
 */
package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

class VisibilityToggleAction implements ActionListener {
    final MainWindow mainWindow;
    final JButton button;

    VisibilityToggleAction(MainWindow w, JButton button) {
        this.mainWindow = w;
        this.button = button;
    }

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        mainWindow.getToggledPanel().setVisible(!mainWindow.getToggledPanel().isVisible());
        this.button.setIcon(mainWindow.getToggledPanel().isVisible() ? mainWindow.iconSet.hideIcon : mainWindow.iconSet.showIcon);
    }
}
