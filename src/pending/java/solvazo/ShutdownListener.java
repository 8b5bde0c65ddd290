package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ShutdownListener implements ActionListener {
    public void actionPerformed(ActionEvent event) {
        MainWindow.controller.shutdown();
    }

    ShutdownListener(MainWindow parent) {
    }
}
