/*
 * Hands every action event to the import handler held statically on MainWindow; neither the event
 * nor the dialog given to the constructor is used.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import solvazo.SolvaZoMain;
import solvazo.MainWindow;

public class MainActionListener implements ActionListener {

    public MainActionListener(ImportDialog importForm) {
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        MainWindow mainWindow = SolvaZoMain.mainWindow;
        MainWindow.importHandler.handle();
    }
}
