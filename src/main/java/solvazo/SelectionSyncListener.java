/*
 * Mirrors the source toggle button's selection onto the control panel's toggle button on each
 * action.
 */
package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JToggleButton;

class SelectionSyncListener implements ActionListener {
    final MainWindow mainWindow;

    SelectionSyncListener(MainWindow w) {
        this.mainWindow = w;
    }

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        JToggleButton src = (JToggleButton) actionEvent.getSource();

        JToggleButton tmp = mainWindow.getControlPanel().getToggleButton();

        // Setting only on a mismatch leaves an already matching button untouched.
        if(src.isSelected() != tmp.isSelected())
            tmp.setSelected(src.isSelected());
    }
}
